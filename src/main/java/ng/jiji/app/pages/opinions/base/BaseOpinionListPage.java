/*
 * Ties an opinions list screen to its presenter. Scrolling to the end, pull-to-refresh and retry
 * become presenter calls, and the presenter sends the opinions back through showItems into
 * OpinionsAdapter. One click handler serves the received/sent switch, the header's rating counts
 * and each row's reply and appeal buttons. A reply typed in ReplyDialogFragment returns as a
 * fragment result that the presenter posts.
 */
package ng.jiji.app.pages.opinions.base;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.common.page.list.BaseLazyItemListPage;
import ng.jiji.app.pages.opinions.OpinionRating;
import ng.jiji.app.pages.opinions.reply.ReplyDialogFragment;
import ng.jiji.bl_entities.opinion.OpinionItem;

/**
 * A page listing opinions page by page through its presenter, with the received/sent switch in
 * its top bar. Taps on a row's reply and appeal buttons and on the header's rating counts land in
 * onClick here.
 */
public abstract class BaseOpinionListPage extends BaseLazyItemListPage implements BaseOpinionListPresenter.IView {

    private static final String REPLY_REQUEST_KEY = "REPLY_DIALOG_REQUES_KEY";

    protected BaseOpinionListPage() {
        super();
    }

    protected abstract BaseOpinionListPresenter<?> presenter();

    @Override
    public void bindSubviews(View view) {
        super.bindSubviews(view);
        initList();
        // Registered against the view lifecycle, so it lives as long as the view. It reads the
        // opinion id and the message from the result and hands them to the presenter to post.
        getChildFragmentManager().setFragmentResultListener(REPLY_REQUEST_KEY, getViewLifecycleOwner(),
                (key, result) -> presenter().reply(result.getLong("REPLY_OPINION_ID_KEY"),
                        result.getString("REPLY_MESSAGE_KEY")));
    }

    @Override
    protected OpinionsAdapter createAdapter() {
        // getMaxReplies is read once, when the adapter is made.
        return new OpinionsAdapter(this, getMaxReplies());
    }

    /** How many replies each opinion shows; 0 also hides the reply button. */
    protected int getMaxReplies() {
        // 0 also hides the reply button, because OpinionsAdapter shows it only when this is above
        // 0.
        return 3;
    }

    @Override
    public void showItems(List<OpinionItem> items) {
        ((OpinionsAdapter) adapter).setItems(items);
    }

    @Override
    public void onScrolledToEnd() {
        super.onScrolledToEnd();
        // The presenter ignores this while a page is loading or after a page came back empty.
        presenter().loadNextPage();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The presenter clears its list and starts again from page 1.
        presenter().refresh();
    }

    @Override
    protected void onRetryLoadingData() {
        super.onRetryLoadingData();
        presenter().loadNextPage();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Non-null only for the header's three count views, so the rating branch catches exactly
        // those.
        OpinionRating rating = OpinionsHeaderHolder.ratingOf(v);
        if (id == R.id.feedback) {
            // The received list opens only when this page isn't already it; a page with no request
            // always opens it.
            if (request == null || request.layout != R.layout.fragment_received_opinions) {
                open(RequestBuilder.makeReceivedOpinions());
            }
        } else if (id == R.id.sent_opinions) {
            if (request == null || request.layout != R.layout.fragment_sent_opinions) {
                open(RequestBuilder.makeSentOpinions());
            }
        } else if (rating != null) {
            // Tapping the rating that is already active removes the filter.
            presenter().onRatingClick(rating);
        } else if (id == R.id.opinion_reply) {
            // The row's tag holds its OpinionItem, set by OpinionsAdapter on each bind. Only its
            // id goes to the dialog, under the key the result listener reads back.
            OpinionItem item = (OpinionItem) v.getTag();
            ReplyDialogFragment dialog = new ReplyDialogFragment();
            Bundle args = new Bundle();
            args.putLong("REPLY_OPINION_ID_KEY", item.getId());
            dialog.setArguments(args);
            dialog.show(getChildFragmentManager(), ReplyDialogFragment.class.getCanonicalName());
        } else if (id == R.id.opinion_appeal) {
            // The appeal page is built from the tapped row's opinion.
            open(RequestBuilder.makeOpinionAppeal((OpinionItem) v.getTag()));
        } else {
            super.onClick(v);
        }
    }
}
