package ng.jiji.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ng.jiji.app.R;
import ng.jiji.app.adapters.cells.AdsGridViewHolder;
import ng.jiji.app.views.adapters.BaseHeaderFooterAdapter;
import ng.jiji.app.views.recyclerview.ILazyLoadListener;
import ng.jiji.bl_entities.ad.AdItem;
import ng.jiji.bl_entities.list_item.IListItem;

/**
 * Adverts of a list page, between the page's header and footer rows. Cells are tagged with their
 * AdItem and report clicks to the page. With a displayed listener, showing one of the last
 * `threshold` items asks it for more (onScrolledToEnd), except while the page is finishing.
 */
public class AdvertAdapter extends BaseHeaderFooterAdapter<RecyclerView.ViewHolder> {

    protected static final int TYPE_ADVERT = R.layout.item_history_ad_holder;

    protected final View.OnClickListener listener;
    protected final List<IListItem> items = new ArrayList<>();

    private boolean finishing;
    private int displayedThreshold;
    private ILazyLoadListener displayedListener;

    public AdvertAdapter(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setFinishing(boolean finishing) {
        this.finishing = finishing;
    }

    public void setDisplayedListener(int threshold, ILazyLoadListener displayedListener) {
        this.displayedThreshold = threshold;
        this.displayedListener = displayedListener;
    }

    public void setItems(List<? extends IListItem> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public void appendItems(List<? extends IListItem> newItems) {
        if (newItems == null || newItems.isEmpty()) {
            return;
        }
        int start = getHeadersCount() + items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    /**
     * Index among the items (headers not counted), -1 when absent.
     */
    public int indexOf(IListItem item) {
        return items.indexOf(item);
    }

    public List<IListItem> getItemList() {
        return items;
    }

    /**
     * Puts the changed advert in place of the one with its id and redraws it.
     */
    public void notifyAdvertChanged(AdItem ad) {
        for (int i = 0; i < items.size(); i++) {
            IListItem item = items.get(i);
            if (item instanceof AdItem && item.getId() == ad.getId()) {
                items.set(i, ad);
                notifyItemChanged(getHeadersCount() + i);
            }
        }
    }

    @Override
    protected int getItemsCount() {
        return items.size();
    }

    @Override
    protected int getItemsViewType(int itemPosition) {
        return TYPE_ADVERT;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdsGridViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(TYPE_ADVERT, parent, false), listener);
    }

    @Override
    protected void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int itemPosition) {
        IListItem item = items.get(itemPosition);
        if (holder instanceof AdsGridViewHolder && item instanceof AdItem) {
            ((AdsGridViewHolder) holder).fillAd((AdItem) item);
        }
        if (!finishing && displayedListener != null && itemPosition >= items.size() - displayedThreshold) {
            displayedListener.onScrolledToEnd();
        }
    }
}
