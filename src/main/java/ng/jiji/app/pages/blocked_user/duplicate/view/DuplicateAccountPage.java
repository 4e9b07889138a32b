/*
 * Fragment side of the duplicate-account screen. It binds the title, the HTML text, the
 * used-account line and a progress view, sends the sign-in and not-mine clicks to the injected
 * presenter, and renders what the presenter pushes. Injection in onAttach comes before
 * onViewCreated, which passes the page request's parameters to the presenter and starts it.
 */
package ng.jiji.app.pages.blocked_user.duplicate.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import ng.jiji.app.R;
import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.app.pages.blocked_user.duplicate.domain.DuplicateAccountPresenter;
import ng.jiji.app.views.bars.BarAppearance;
import ng.jiji.utils.texts.TextUtils;

/**
 * Opened (with the history cleared) when the server finds the account duplicates another one.
 */
public class DuplicateAccountPage extends BasePage implements DuplicateAccountPresenter.IView {

    @Inject
    DuplicateAccountPresenter presenter;

    private TextView title;
    private TextView text;
    private TextView usedAccount;
    private View loading;

    public DuplicateAccountPage() {
        this.layout = R.layout.fragment_duplicate_account;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AndroidSupportInjection.inject(this);
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.duplicate_account_title);
    }

    @Override
    protected BarAppearance getBottomBarAppearance() {
        return BarAppearance.HIDDEN;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title = view.findViewById(R.id.duplicate_title);
        text = view.findViewById(R.id.duplicate_text);
        usedAccount = view.findViewById(R.id.duplicate_used_account);
        loading = view.findViewById(R.id.loading);
        view.findViewById(R.id.duplicate_sign_in).setOnClickListener(v -> presenter.onSignInClick());
        view.findViewById(R.id.duplicate_not_mine).setOnClickListener(v -> presenter.onNotMyAccountClick());
        // The parameters must be set before present, which reads the block from them.
        presenter.setInitialData(request.getParams());
        presenter.present();
    }

    @Override
    public void showDetails(String titleText, String html, String usedEmail, String usedPhone) {
        title.setText(titleText);
        // HTML is rendered through TextUtils.html; null clears the text.
        text.setText(html != null ? TextUtils.html(html) : null);
        // The used-account line joins whichever contacts are non-empty. An e-mail alone gives one
        // line, and both give the e-mail, a newline, then the phone.
        StringBuilder used = new StringBuilder();
        if (usedEmail != null && !usedEmail.isEmpty()) used.append(usedEmail);
        if (usedPhone != null && !usedPhone.isEmpty()) used.append(used.length() > 0 ? "\n" : "").append(usedPhone);
        usedAccount.setText(used);
        // With no contact at all, the line is removed from the layout.
        usedAccount.setVisibility(used.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading(boolean isLoading) {
        loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getPageName() {
        return "DuplicateAccount";
    }
}
