/*
 * On each scroll callback, reads the first and last completely visible positions from a
 * LinearLayoutManager. It passes them to the listener only when either one differs from the last
 * pair sent.
 */
package ng.jiji.app.views.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ng.jiji.utils.collections.Range;

/**
 * Reports the range of completely visible items of a linear list each time it changes (-1 for
 * none), telling whether the user's scrolling moved it.
 */
public class ItemVisibilityOnScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;
    private final IVisibleRangeChangedListener listener;
    /**
     * Starting at NO_POSITION means an empty list sends no first report, while any real range
     * does.
     */
    private int first = RecyclerView.NO_POSITION;
    private int last = RecyclerView.NO_POSITION;

    public ItemVisibilityOnScrollListener(LinearLayoutManager layoutManager, IVisibleRangeChangedListener listener) {
        this.layoutManager = layoutManager;
        this.listener = listener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        final int newFirst = layoutManager.findFirstCompletelyVisibleItemPosition();
        final int newLast = layoutManager.findLastCompletelyVisibleItemPosition();
        if (newFirst != first || newLast != last) {
            first = newFirst;
            last = newLast;
            // The flag is false when the list is idle, as in the onScrolled call RecyclerView
            // makes after a layout.
            listener.onCompletelyVisibleItemsChanged(new Range<>(first, last),
                    recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE);
        }
    }
}
