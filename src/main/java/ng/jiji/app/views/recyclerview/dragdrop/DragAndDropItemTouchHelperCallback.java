/*
 * Sets up ItemTouchHelper for reordering only: items can be dragged up, down, left or right,
 * swiping is off, and a drag begins only when code calls startDrag. Each step goes to the adapter:
 * onDragStarted when a drag begins, onItemMove for each pass over another item, and onDragFinished
 * once the item is released.
 */
package ng.jiji.app.views.recyclerview.dragdrop;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drags list or grid items in every direction (no swiping). The drag is started by the list's own
 * handle (ItemTouchHelper.startDrag), not by a long press.
 */
public class DragAndDropItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Four directions let items in a grid move sideways as well as between rows.
     */
    private static final int DRAG_FLAGS =
            ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;

    private final IItemTouchHelperAdapter adapter;

    public DragAndDropItemTouchHelperCallback(IItemTouchHelperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(DRAG_FLAGS, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // A true result makes ItemTouchHelper treat the dragged item as moved to the target's
        // position; false leaves it where it was.
        return adapter.onItemMove(viewHolder, target);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // This callback also runs with a null holder and the idle state when the item is released;
        // only the drag state is passed on.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            adapter.onDragStarted(viewHolder);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // clearView runs after the released item has settled, so the adapter hears of the end once
        // the view is back in place; super first resets the view's drag offset and elevation.
        adapter.onDragFinished(viewHolder);
    }
}
