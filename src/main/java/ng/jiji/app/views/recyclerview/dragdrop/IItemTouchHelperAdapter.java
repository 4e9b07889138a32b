package ng.jiji.app.views.recyclerview.dragdrop;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list whose items are reordered by dragging.
 */
public interface IItemTouchHelperAdapter {

    void onDragStarted(RecyclerView.ViewHolder viewHolder);

    /**
     * The dragged item passed over another one.
     *
     * @return true if the items swapped places
     */
    boolean onItemMove(RecyclerView.ViewHolder fromViewHolder, RecyclerView.ViewHolder toViewHolder);

    void onDragFinished(RecyclerView.ViewHolder viewHolder);
}
