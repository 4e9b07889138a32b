/*
 * Shows the feedback other users left for the current user, as a list under two headers.
 * onViewCreated creates the presenter, gives it the page request, binds the views and then calls
 * present(), and the presenter reports back through the IView methods. showItems, showEmptyBlock,
 * fillRatingInfo and showRatingActive update the rating header and the copy-link header. Those
 * headers are stored in fields that only setupHeaders assigns, so the callbacks rely on it having
 * run first. The top bar holds two tabs, with received feedback active, and a share button that
 * appears only when the cached profile data holds a seller URL.
 */
package ng.jiji.app.pages.opinions.received;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Set;

import ng.jiji.app.R;
import ng.jiji.app.config.AdPrefsNew;
import ng.jiji.app.pages.opinions.OpinionRating;
import ng.jiji.app.pages.opinions.base.BaseOpinionListPage;
import ng.jiji.app.pages.opinions.base.OpinionsAdapter;
import ng.jiji.app.pages.opinions.base.OpinionsHeaderHolder;
import ng.jiji.app.pages.profile.profile.ProfileScopesData;
import ng.jiji.app.views.bars.TopBar;
import ng.jiji.app.views.cells.StaticViewHolder;
import ng.jiji.bl_entities.opinion.OpinionItem;
import ng.jiji.utils.collections.Sets;

import org.json.JSONObject;

public class ReceivedOpinionsPage extends BaseOpinionListPage implements ReceivedOpinionsPresenter.IView {

    private ReceivedOpinionsPresenter presenter;

    private OpinionsHeaderHolder header;
    private ButtonHeaderHolder buttonHeader;
    private LinearLayout shareLayout;

    public ReceivedOpinionsPage() {
        super();
        // The inherited layout_2 field selects this page's layout before any view is created.
        this.layout_2 = R.layout.fragment_received_opinions;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // present() is called last, after the presenter has its initial data and the subviews are
        // bound, so its callbacks find the views ready.
        presenter = new ReceivedOpinionsPresenter(this);
        presenter.setInitialData(request);

        bindSubviews(view);

        presenter.present();
    }

    @Override
    protected OpinionsAdapter createAdapter() {
        final OpinionsAdapter adapter = super.createAdapter();
        // Marks the shared adapter so it renders items as feedback this user received.
        adapter.setReceivedFeedback(true);
        return adapter;
    }

    @Override
    protected void setupHeaders() {
        // The rating header and the copy-link header are kept in fields because the presenter
        // callbacks below update them.
        adapter.addHeader(header = new OpinionsHeaderHolder(
                LayoutInflater.from(getContext()).inflate(OpinionsHeaderHolder.LAYOUT, list, false),
                this, false
        ));

        adapter.addHeader(buttonHeader = new ButtonHeaderHolder(
                LayoutInflater.from(getContext()).inflate(ButtonHeaderHolder.LAYOUT, list, false),
                this
        ));
    }

    @Override
    protected ReceivedOpinionsPresenter presenter() {
        return presenter;
    }

    @Override
    public int getTopBarLayout() {
        return R.layout.menu_opinions;
    }

    @Override
    protected Set<Integer> getTopBarButtons() {
        // These two button ids switch between the received and sent feedback pages; setupTopBar
        // marks which one is active.
        return Sets.newHashSet(R.id.feedback, R.id.sent_opinions);
    }

    @Override
    public void setupTopBar(TopBar bar) {
        super.setupTopBar(bar);
        // The received tab is active on this page and the sent tab is not.
        bar.findViewById(R.id.feedback).setActivated(true);
        bar.findViewById(R.id.sent_opinions).setActivated(false);

        shareLayout = bar.findViewById(R.id.share_page);
        // Profile params are parsed again each time the top bar is set up. The share button
        // appears only when a seller URL is present.
        // Null until the profile page has cached its sections (e.g. opened from a deep link first).
        ProfileScopesData scopesData = AdPrefsNew.getProfileScopesData();
        // The link is null if the scope data is missing, if it has no feedback info or if it has
        // no seller URL.
        final String link = scopesData != null && scopesData.getFeedbackInfo() != null ? scopesData.getFeedbackInfo().getSellerUrl() : null;
        if (link != null) {
            // Shares the seller URL as plain text through the system chooser, which opens with no
            // title.
            View.OnClickListener clickListener = (View view) -> {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, link);
                startActivity(Intent.createChooser(intent, null));
            };

            // The bar may not contain share_page, so a missing view is skipped instead of
            // dereferenced.
            if (shareLayout != null) {
                shareLayout.setVisibility(View.VISIBLE);
                shareLayout.setOnClickListener(clickListener);
            }
        } else {
            // Hides the button when there is no link, so one left visible by an earlier setup does
            // not stay on screen.
            if (shareLayout != null)
                shareLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.feedback);
    }

    @Override
    public void showItems(List<OpinionItem> items) {
        super.showItems(items);
        // A null list passes false and shows the "more feedback" text; only a non-null empty list
        // shows "no feedback".
        buttonHeader.setupEmptyState(items != null && items.isEmpty());
    }

    @Override
    public void showRatingActive(OpinionRating rating, boolean active) {
        header.setRatingActive(rating, active);
    }

    @Override
    public void fillRatingInfo(JSONObject stats) {
        header.fill(stats);
    }

    @Override
    public void showSellerInfo(JSONObject sellerInfo) {
        // sellerInfo is not read here; the call only resets the top bar title.
        callbacks().topbar().setTitle(getTitle());
    }

    @Override
    public void showEmptyBlock() {
        // Puts both headers into their empty state.
        header.showEmptyBlock(true);
        buttonHeader.setupEmptyState(true);
    }

    @Override
    public void onClick(View v) {
        // The copy-link button sends its clicks to this page through the listener given to
        // ButtonHeaderHolder; any other id goes to the base page.
        if (v.getId() == R.id.copy_my_link) {
            presenter().copyMyFeedbackLinkToClipboard();
            buttonHeader.showLinkCopied();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public String getPageName() {
        return "Feedback";
    }

    /**
     * Header with the "no feedback yet" text and the button that copies the user's feedback link.
     */
    private static class ButtonHeaderHolder extends StaticViewHolder {

        public static final int LAYOUT = R.layout.block_opinions_copy_my_link;

        TextView noFeedbackYet;
        TextView copyMyLink;

        ButtonHeaderHolder(View view, View.OnClickListener listener) {
            super(view, LAYOUT);

            noFeedbackYet = view.findViewById(R.id.no_feedback_yet);
            copyMyLink = view.findViewById(R.id.copy_my_link);
            copyMyLink.setOnClickListener(listener);
        }

        void setupEmptyState(boolean isEmpty) {
            // The text is always visible; only its wording depends on isEmpty.
            noFeedbackYet.setText(isEmpty ? R.string.no_feedback : R.string.more_feedback);
            noFeedbackYet.setVisibility(View.VISIBLE);
        }

        /**
         * The button is disabled after one copy, and nothing in this class enables it again.
         */
        void showLinkCopied() {
            copyMyLink.setText(R.string.link_copied);
            copyMyLink.setEnabled(false);
            copyMyLink.setBackgroundResource(R.drawable.shape_grey_r3);
        }
    }
}
