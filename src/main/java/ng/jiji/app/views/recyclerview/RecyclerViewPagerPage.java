/*
 * Shows one list of items as a full-size vertical RecyclerView. Its inner adapter reads the page's
 * own item list and hands view types, creation and binding to the factory. setup must run before
 * any rows show, since the adapter needs the factory. setItems replaces the list through a
 * DiffUtil pass or a full refresh, updateItems rebinds chosen rows, and row taps go to the checked
 * listener.
 */
package ng.jiji.app.views.recyclerview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ng.jiji.app.views.fields.checkablelist.multiselect.OnItemCheckedListener;

/**
 * One level of a tree picker shown as a page of a StackViewPager: a vertical list of the level's
 * items, made and bound by the factory. A tap on a row reports the item as checked (unchecked if it
 * is a checked leaf row).
 */
public class RecyclerViewPagerPage<T, VH extends RecyclerView.ViewHolder> extends RecyclerView {

    /**
     * The page's own copy of the items; the adapter reads it by position, so it may change only
     * together with a notification to the adapter.
     */
    private final List<T> items = new ArrayList<>();
    private final LinearLayoutManager layoutManager;
    private IItemViewHolderFactory<VH, T> factory;
    private OnItemCheckedListener<T> listener;

    public RecyclerViewPagerPage(Context context) {
        super(context);
        layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Each call installs a new adapter, which binds every row afresh from items.
     */
    public void setup(IItemViewHolderFactory<VH, T> factory, OnItemCheckedListener<T> listener) {
        this.factory = factory;
        this.listener = listener;
        setAdapter(new PageAdapter());
    }

    /**
     * Replaces the items; with animate the list shows which rows came and went.
     */
    public void setItems(List<T> newItems, boolean animate) {
        final Adapter<?> adapter = getAdapter();
        // Without an adapter there are no rows to notify; the items are stored and shown once
        // setup sets an adapter.
        if (adapter == null) {
            items.clear();
            items.addAll(newItems);
            return;
        }
        if (animate) {
            final List<T> old = new ArrayList<>(items);
            // Rows are matched by equals, and areContentsTheSame always returning false makes
            // every kept row rebind. Example: old [A, B, C] and new [A, C, D] remove B, insert D,
            // and rebind A and C.
            DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return old.size();
                }

                @Override
                public int getNewListSize() {
                    return newItems.size();
                }

                @Override
                public boolean areItemsTheSame(int oldPosition, int newPosition) {
                    return old.get(oldPosition).equals(newItems.get(newPosition));
                }

                @Override
                public boolean areContentsTheSame(int oldPosition, int newPosition) {
                    return false;
                }
            });
            // The list is swapped after the diff is computed from the snapshot and before it is
            // dispatched, so the notifications describe the data the adapter then reads.
            items.clear();
            items.addAll(newItems);
            diff.dispatchUpdatesTo(adapter);
        } else {
            items.clear();
            items.addAll(newItems);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebinds the rows of the given items (their state changed).
     */
    public void updateItems(Collection<T> changed) {
        final Adapter<?> adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            // Matched by equals against the changed collection, so every row whose item equals a
            // changed one is rebound.
            if (changed.contains(items.get(i))) {
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Scrolls the item's row into view.
     */
    public void scrollTo(T item) {
        final int position = items.indexOf(item);
        if (position >= 0) {
            // Puts the row a third of the page height below the top; before layout the height is 0
            // and the row goes to the top. An item not on the page is ignored.
            layoutManager.scrollToPositionWithOffset(position, getHeight() / 3);
        }
    }

    public void scrollToTop() {
        layoutManager.scrollToPositionWithOffset(0, 0);
    }

    /**
     * Only a CheckableTextViewHolder can count as a checked leaf; any other holder type counts as
     * unchecked, so a tap on it always reports checked.
     */
    private static boolean isCheckedLeaf(RecyclerView.ViewHolder holder) {
        return holder instanceof CheckableTextViewHolder
                && ((CheckableTextViewHolder) holder).isChecked()
                && !((CheckableTextViewHolder) holder).isParent();
    }

    private class PageAdapter extends Adapter<VH> {

        @Override
        public int getItemViewType(int position) {
            return factory.viewType(position, items.get(position));
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final VH holder = factory.createItemViewHolder(parent, viewType);
            holder.itemView.setOnClickListener(v -> {
                // Read at tap time because the holder is reused for other positions; NO_POSITION,
                // e.g. for a row being removed, drops the tap.
                final int position = holder.getBindingAdapterPosition();
                if (position != NO_POSITION && listener != null) {
                    // A tap on a checked leaf reports false and a tap on any other row reports
                    // true, including a parent row whether it is checked or not.
                    listener.onCheckedChanged(items.get(position), !isCheckedLeaf(holder));
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            factory.bindItemViewHolder(holder, items.get(position), position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
