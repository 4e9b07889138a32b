/*
 * Shows the opinions the current user has sent, with a header above the list of adverts still
 * waiting for this user's feedback. onViewCreated uses the same order as the received page: create
 * the presenter, give it the request, bind the views, then call present(). The presenter's
 * callbacks set the empty block, the list items and the advert rows in the header. Tapping an
 * advert row opens the leave-opinion page for that row's user and advert. The header starts
 * collapsed, showing one advert, and can be expanded to show them all.
 */
package ng.jiji.app.pages.opinions.sent;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Set;

import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.config.AdPrefsNew;
import ng.jiji.app.pages.opinions.base.BaseOpinionListPage;
import ng.jiji.app.pages.profile.profile.ProfileScopesData;
import ng.jiji.app.utils.ImageViewExtKt;
import ng.jiji.app.views.bars.TopBar;
import ng.jiji.app.views.cells.StaticViewHolder;
import ng.jiji.bl_entities.opinion.OpinionItem;
import ng.jiji.bl_entities.opinion.advert_cv.AdvertCVOpinion;
import ng.jiji.imageloader.utils.ImageLoadConfig;
import ng.jiji.utils.collections.Sets;

public class SentOpinionsPage extends BaseOpinionListPage implements SentOpinionsPresenter.IView {

    private SentOpinionsPresenter presenter;
    private LinearLayout shareLayout;
    private AdvertCVOpinionViewHolder header;

    public SentOpinionsPage() {
        super();
        this.layout_2 = R.layout.fragment_sent_opinions;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        presenter = new SentOpinionsPresenter(this);
        presenter.setInitialData(request);

        bindSubviews(view);

        presenter.present();
    }

    @Override
    protected void setupHeaders() {
        // The base headers stay in place, and the advert header is added after them.
        super.setupHeaders();

        final AdvertCVOpinionViewHolder holder = new AdvertCVOpinionViewHolder(
                getLayoutInflater().inflate(AdvertCVOpinionViewHolder.LAYOUT, list, false),
                this);
        // The header is kept in a field because the empty-state and advert callbacks update it.
        adapter.addHeader(header = holder);
    }

    @Override
    protected SentOpinionsPresenter presenter() {
        return presenter;
    }

    @Override
    public int getTopBarLayout() {
        return R.layout.menu_opinions;
    }

    @Override
    protected Set<Integer> getTopBarButtons() {
        return Sets.newHashSet(R.id.feedback, R.id.sent_opinions);
    }

    @Override
    public void setupTopBar(TopBar bar) {
        super.setupTopBar(bar);
        bar.findViewById(R.id.feedback).setActivated(false);
        // The sent tab is active on this page and the received tab is not.
        bar.findViewById(R.id.sent_opinions).setActivated(true);

        shareLayout = bar.findViewById(R.id.share_page);
        // Null until the profile page has cached its sections (e.g. opened from a deep link first).
        ProfileScopesData scopesData = AdPrefsNew.getProfileScopesData();
        // Same rule as the received page: the share button is shown only when the cached scope
        // data holds a seller URL.
        final String link = scopesData != null && scopesData.getFeedbackInfo() != null ? scopesData.getFeedbackInfo().getSellerUrl() : null;
        if (link != null) {
            View.OnClickListener clickListener = (View view) -> {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, link);
                startActivity(Intent.createChooser(intent, null));
            };

            if (shareLayout != null) {
                shareLayout.setVisibility(View.VISIBLE);
                shareLayout.setOnClickListener(clickListener);
            }
        } else {
            // Hides a share button that an earlier setup left visible.
            if (shareLayout != null)
                shareLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getMaxReplies() {
        //in Feedback - sent opinions -
        // 0 replies should be shown. No Reply,
        // foreign sent replies - too.
        return 0;
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.feedback);
    }

    @Override
    public void showEmptyState() {
        // Only the empty block is changed here; the advert section keeps whatever state fill()
        // last gave it.
        header.showEmptyState(true);
    }

    @Override
    public void showItems(List<OpinionItem> items) {
        // The empty block is hidden before the items are drawn, so an earlier empty state does not
        // stay on screen above real items.
        header.showEmptyState(false);
        super.showItems(items);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.advert_cv_opinion) {
            // fill() tags each advert row with its AdvertCVOpinion, so the cast holds for clicks
            // coming from those rows.
            AdvertCVOpinion opinion = (AdvertCVOpinion) v.getTag();
            open(RequestBuilder.makeLeaveOpinionCreate(opinion.getUserId(), opinion.getAdvertId()));
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void showAdvertsForFeedback(List<AdvertCVOpinion> opinions) {
        // Replaces the list held by the header and rebuilds its rows.
        header.displayItems(opinions);
    }

    @Override
    public String getPageName() {
        return "My opinions";
    }

    /**
     * Header holding the sent-feedback empty block and the expandable list of adverts waiting for
     * feedback.
     */
    static class AdvertCVOpinionViewHolder extends StaticViewHolder {
        private static final int LAYOUT = R.layout.item_advert_cv_opinion_container;

        private final View emptyBlock;
        private final View parent;
        private final LinearLayout container;
        private final TextView showMore;
        private final View.OnClickListener listener;
        /**
         * Starts collapsed. Because the holder keeps this flag, a new list from displayItems is
         * drawn in the state the user last chose.
         */
        boolean isExpanded = false;
        private List<AdvertCVOpinion> itemsList;

        AdvertCVOpinionViewHolder(View v, View.OnClickListener listener) {
            super(v, LAYOUT);

            emptyBlock = v.findViewById(R.id.no_sent_feedback_layout);
            parent = v.findViewById(R.id.opinion_tabs);
            container = v.findViewById(R.id.container);
            showMore = v.findViewById(R.id.show_more_text);
            // Each tap flips the state, sets the label and arrow to match and redraws the rows;
            // for example, a collapsed header shows "More" and, after a tap, "Less" with the up
            // arrow.
            showMore.setOnClickListener(view -> {
                isExpanded = !isExpanded;
                showMore.setText(isExpanded ? "Less" : "More");
                showMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, isExpanded
                        ? R.drawable.up_green : R.drawable.down, 0);
                fill();
            });

            this.listener = listener;
        }

        void displayItems(List<AdvertCVOpinion> opinions) {
            // The holder keeps the given list and draws from it again on every later toggle.
            itemsList = opinions;
            fill();
        }

        void showEmptyState(boolean empty) {
            emptyBlock.setVisibility(empty ? View.VISIBLE : View.GONE);
        }

        private void fill() {
            // A null or empty list hides the whole section, including the More button.
            if (itemsList == null || itemsList.isEmpty()) {
                parent.setVisibility(View.GONE);
            } else {
                parent.setVisibility(View.VISIBLE);
                // The toggle is useful only with more than one advert. With three adverts, the
                // collapsed state adds one row and the expanded state adds all three.
                showMore.setVisibility(itemsList.size() > 1 ? View.VISIBLE : View.GONE);
                // Old rows are removed first, so each redraw does not add copies of them.
                container.removeAllViews();
                final LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
                for (AdvertCVOpinion opinion : itemsList) {
                    View view = inflater.inflate(R.layout.item_advert_cv_opinion,
                            container, false);
                    ImageView adImage = view.findViewById(R.id.adImage);
                    ImageViewExtKt.loadImage(adImage, opinion.getImgUrl(), ImageLoadConfig.avatar());
                    ((TextView) view.findViewById(R.id.advert_title)).setText(opinion.getTitle());

                    // The tag and the page's listener let onClick find which advert was tapped.
                    view.setTag(opinion);
                    view.setOnClickListener(listener);
                    container.addView(view);
                    // collapsed state shows only the first item
                    if (!isExpanded) break;
                }
            }
        }
    }
}
