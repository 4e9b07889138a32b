package ng.jiji.app.views.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import ng.jiji.utils.collections.Range;

/**
 * Scroll listener of the endless lists (linear or staggered grid): asks for the next page when the
 * last items come into view, reports significant vertical moves (to show or hide the bars) and
 * the range of completely visible items (for impression tracking).
 */
public class EndlessLinearOnScrollListener extends PausableScrollListener {

    public interface ISignificantMotionListener {
        /**
         * @param dy          this move, px (negative: up)
         * @param totalOffset the list's scroll offset from its top, px
         */
        void onVerticalScroll(int dy, int totalOffset);
    }

    /** Items left below the last visible one when the next page is asked for. */
    private static final int VISIBLE_THRESHOLD = 5;
    /** Moves smaller than this (px) are not reported. */
    private static final int SIGNIFICANT_DY = 8;

    private final RecyclerView.LayoutManager layoutManager;
    private ILazyLoadListener lazyLoadListener;
    private ISignificantMotionListener significantMotionListener;
    private IVisibleRangeChangedListener visibleRangeListener;

    /** Item count at the last load request: one request per list size. */
    private int requestedAtCount = -1;
    private int firstVisible = -1;
    private int lastVisible = -1;

    public EndlessLinearOnScrollListener(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public EndlessLinearOnScrollListener withLazyLoadListener(ILazyLoadListener listener) {
        this.lazyLoadListener = listener;
        return this;
    }

    public EndlessLinearOnScrollListener withSignificantMotionListener(ISignificantMotionListener listener) {
        this.significantMotionListener = listener;
        return this;
    }

    public EndlessLinearOnScrollListener withVisibleRangeListener(IVisibleRangeChangedListener listener) {
        this.visibleRangeListener = listener;
        return this;
    }

    @Override
    public void resetScrollInfo() {
        super.resetScrollInfo();
        requestedAtCount = -1;
        firstVisible = -1;
        lastVisible = -1;
    }

    @Override
    protected void onScrolledWhileEnabled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (significantMotionListener != null && (Math.abs(dy) >= SIGNIFICANT_DY || totalY == 0)) {
            significantMotionListener.onVerticalScroll(dy, totalY);
        }

        final int itemCount = layoutManager.getItemCount();
        if (lazyLoadListener != null && itemCount > 0 && itemCount != requestedAtCount
                && lastVisiblePosition() >= itemCount - 1 - VISIBLE_THRESHOLD) {
            requestedAtCount = itemCount;
            lazyLoadListener.onScrolledToEnd();
        }

        if (visibleRangeListener != null) {
            int[] range = completelyVisibleRange();
            if (range[0] != firstVisible || range[1] != lastVisible) {
                firstVisible = range[0];
                lastVisible = range[1];
                visibleRangeListener.onCompletelyVisibleItemsChanged(new Range<>(firstVisible, lastVisible),
                        recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE);
            }
        }
    }

    private int lastVisiblePosition() {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            return max(((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null));
        }
        return -1;
    }

    private int[] completelyVisibleRange() {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
            return new int[]{lm.findFirstCompletelyVisibleItemPosition(), lm.findLastCompletelyVisibleItemPosition()};
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager lm = (StaggeredGridLayoutManager) layoutManager;
            return new int[]{min(lm.findFirstCompletelyVisibleItemPositions(null)),
                    max(lm.findLastCompletelyVisibleItemPositions(null))};
        }
        return new int[]{-1, -1};
    }

    private static int max(int[] positions) {
        int result = -1;
        for (int p : positions) result = Math.max(result, p);
        return result;
    }

    private static int min(int[] positions) {
        int result = -1;
        for (int p : positions) {
            if (p >= 0 && (result < 0 || p < result)) result = p;
        }
        return result;
    }
}
