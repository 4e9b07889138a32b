package ng.jiji.app.views.recyclerview;

import ng.jiji.utils.collections.Range;

public interface IVisibleRangeChangedListener {

    /**
     * The adapter positions of the first and last completely visible items changed (-1 for none).
     *
     * @param isVisibilityControlledByUser true when the change comes from the user's scrolling
     */
    void onCompletelyVisibleItemsChanged(Range<Integer> range, boolean isVisibilityControlledByUser);
}
