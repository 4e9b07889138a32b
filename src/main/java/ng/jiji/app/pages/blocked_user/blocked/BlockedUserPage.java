/*
 * Fragment side of the blocked-user screen. It binds the title, the details, the two way-out
 * buttons and a progress view, forwards each of their clicks and the logout click to the injected
 * presenter, and draws whatever the presenter sends back. Injection happens in onAttach, so the
 * presenter exists by the time onViewCreated starts it with the page request's parameters.
 */
package ng.jiji.app.pages.blocked_user.blocked;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import java.util.Set;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import ng.jiji.app.R;
import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.app.views.bars.BarAppearance;
import ng.jiji.app.views.bars.TopBar;
import ng.jiji.utils.collections.Sets;
import ng.jiji.utils.texts.TextUtils;

/**
 * Opened (with the history cleared) when the server refuses a blocked user's request.
 */
public class BlockedUserPage extends BasePage implements BlockedUserPresenter.IView {

    @Inject
    BlockedUserPresenter presenter;

    private TextView title;
    private TextView details;
    private View submitDocuments;
    private View verifyId;
    private View loading;

    public BlockedUserPage() {
        this.layout = R.layout.fragment_blocked;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must run before onViewCreated, which calls the presenter.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public int getTopBarLayout() {
        return R.layout.menu_blocked_user;
    }

    @Override
    protected Set<Integer> getTopBarButtons() {
        // The top bar's buttons are the title and logout, and the bottom bar is hidden further
        // down.
        return Sets.newHashSet(R.id.title, R.id.logout);
    }

    @Override
    protected void setupTopBar(TopBar bar) {
        super.setupTopBar(bar);
        View logout = bar.findViewById(R.id.logout);
        // The listener is attached only if the bar's layout contains the logout view.
        if (logout != null) logout.setOnClickListener(v -> presenter.onLogoutClick());
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.blocked);
    }

    @Override
    protected BarAppearance getBottomBarAppearance() {
        return BarAppearance.HIDDEN;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title = view.findViewById(R.id.blocked_title);
        details = view.findViewById(R.id.blocked_details);
        // Lets links inside the HTML explanation be tapped.
        details.setMovementMethod(LinkMovementMethod.getInstance());
        submitDocuments = view.findViewById(R.id.submit_documents);
        verifyId = view.findViewById(R.id.verify_id);
        loading = view.findViewById(R.id.loading);
        submitDocuments.setOnClickListener(v -> presenter.onSubmitDocumentsClick());
        verifyId.setOnClickListener(v -> presenter.onVerifyIdClick());
        // Initial data comes first, because present reads the block's title and reason parsed
        // here.
        presenter.setInitialData(request.getParams());
        presenter.present();
    }

    @Override
    public void showBlocked(String titleText, CharSequence detailsHtml, boolean canSubmitDocuments, boolean canVerifyId) {
        title.setText(titleText);
        // The details arrive as HTML text and are rendered through TextUtils.html; null clears the
        // view.
        details.setText(detailsHtml != null ? TextUtils.html(detailsHtml.toString()) : null);
        // Buttons the server does not offer are removed from the layout, not just made invisible.
        submitDocuments.setVisibility(canSubmitDocuments ? View.VISIBLE : View.GONE);
        verifyId.setVisibility(canVerifyId ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading(boolean isLoading) {
        loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getPageName() {
        return "BlockedUser";
    }
}
