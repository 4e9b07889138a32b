/*
 * Lays out adapter positions as headers, then the subclass's items, then footers, and maps adapter
 * positions to item positions on every call. Header and footer holders are kept in two lists and
 * returned as they are from onCreateViewHolder. Each gets its own view type, a large negative base
 * plus its index, so the recycler never asks for a second copy. In a GridLayoutManager a
 * replacement span lookup gives headers and footers the full span count. In a staggered grid they
 * get full-span layout params when bound.
 */
package ng.jiji.app.views.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter with fixed header rows above its items and footer rows below them (a retry
 * footer, a space...). Headers and footers are single holders made by the page; they span the
 * whole width of a grid. Subclasses give the items: their count, view types (0 or more), holders
 * and binding, by item position (0 is the first item after the headers).
 */
public abstract class BaseHeaderFooterAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header types run from -1,000,000 to -999,001 and footer types from -2,000,000 to -1,999,001,
     * MAX_STATIC wide each. Item types from getItemsViewType must stay outside these ranges, or
     * onCreateViewHolder would hand back a header or footer holder for them.
     */
    private static final int HEADER_TYPE = -1_000_000;
    private static final int FOOTER_TYPE = -2_000_000;
    private static final int MAX_STATIC = 1_000;

    private final List<RecyclerView.ViewHolder> headers = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> footers = new ArrayList<>();

    protected abstract int getItemsCount();

    protected int getItemsViewType(int itemPosition) {
        return 0;
    }

    protected abstract VH onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType);

    protected abstract void onBindItemViewHolder(@NonNull VH holder, int itemPosition);

    public void addHeader(RecyclerView.ViewHolder header) {
        headers.add(header);
        // The new header takes the last header position, ahead of every item and footer.
        notifyItemInserted(headers.size() - 1);
    }

    public void addFooter(RecyclerView.ViewHolder footer) {
        footers.add(footer);
        // getItemCount already counts the new footer, so its position is the last one.
        notifyItemInserted(getItemCount() - 1);
    }

    public int getHeadersCount() {
        return headers.size();
    }

    public int getFootersCount() {
        return footers.size();
    }

    /**
     * Item position of an adapter position (negative inside the headers).
     */
    public int getItemIndex(int adapterPosition) {
        return adapterPosition - headers.size();
    }

    @Override
    public final int getItemCount() {
        return headers.size() + getItemsCount() + footers.size();
    }

    @Override
    public final int getItemViewType(int position) {
        if (position < headers.size()) {
            // Each header has its own type, e.g. the second header (position 1) gets -999,999,
            // which maps back to headers.get(1).
            return HEADER_TYPE + position;
        }
        final int itemPosition = position - headers.size();
        final int items = getItemsCount();
        if (itemPosition < items) {
            return getItemsViewType(itemPosition);
        }
        // E.g. with 2 headers and 5 items, position 8 gives itemPosition 6, so footer index 1 and
        // type -1,999,999.
        return FOOTER_TYPE + (itemPosition - items);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + MAX_STATIC) {
            return headers.get(viewType - HEADER_TYPE);
        }
        if (viewType >= FOOTER_TYPE && viewType < FOOTER_TYPE + MAX_STATIC) {
            return footers.get(viewType - FOOTER_TYPE);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final int itemPosition = position - headers.size();
        // Headers and footers get no content binding here, only the full-span flag in a staggered
        // grid; their content is filled in by the page that made them.
        if (itemPosition >= 0 && itemPosition < getItemsCount()) {
            onBindItemViewHolder((VH) holder, itemPosition);
        } else if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            // The lookup in place before attach is kept for items and is asked with the adapter
            // position, not the item position.
            final GridLayoutManager.SpanSizeLookup itemsLookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    final int itemPosition = position - headers.size();
                    if (itemPosition < 0 || itemPosition >= getItemsCount()) {
                        return grid.getSpanCount();
                    }
                    return itemsLookup.getSpanSize(position);
                }
            });
        }
    }
}
