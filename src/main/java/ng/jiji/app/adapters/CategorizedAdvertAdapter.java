/*
 * Shows adverts under category headings by rebuilding the parent adapter's item list. Every advert
 * received is kept in ads. Each setItems or appendItems regroups that whole list by top category
 * and hands the resulting rows to the parent's setItems. Headings are CategoryTitle items with
 * their own view type and holder, while advert rows go to the parent's holders.
 */
package ng.jiji.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.storage.CategoriesProvider;
import ng.jiji.bl_entities.ad.AdItem;
import ng.jiji.bl_entities.list_item.IListItem;

/**
 * Adverts grouped by their top category: a title row with the category name, then that
 * category's adverts, groups in the order their first advert came. Title rows are items too, so
 * item indices stay those of the rows shown.
 */
public class CategorizedAdvertAdapter extends AdvertAdapter {

    /**
     * The layout id doubles as the view type, so onCreateItemViewHolder can inflate it straight
     * from viewType.
     */
    private static final int TYPE_TITLE = R.layout.item_grid_text;

    /**
     * Every advert received since the last setItems, in arrival order; each regrouping starts from
     * this list, not from the rows shown.
     */
    private final List<AdItem> ads = new ArrayList<>();

    public CategorizedAdvertAdapter(View.OnClickListener listener) {
        super(listener);
    }

    @Override
    public void setItems(List<? extends IListItem> newItems) {
        // Clearing first makes setItems a fresh start, while appendItems keeps the earlier
        // adverts.
        ads.clear();
        super.setItems(group(newItems));
    }

    @Override
    public void appendItems(List<? extends IListItem> newItems) {
        if (newItems == null || newItems.isEmpty()) {
            return;
        }
        // The whole row list is rebuilt, so an appended advert joins its category's existing group
        // instead of going to the end: with A (category 1) and B (category 2) shown, appending C
        // of category 1 gives the rows title 1, A, C, title 2, B.
        super.setItems(group(newItems));
    }

    private List<IListItem> group(List<? extends IListItem> newItems) {
        if (newItems != null) {
            for (IListItem item : newItems) {
                // Items that are not adverts are dropped here and never shown.
                if (item instanceof AdItem) ads.add((AdItem) item);
            }
        }
        CategoriesProvider provider = JijiApp.app().getCategoriesProvider();
        // LinkedHashMap keeps the groups in the order of their first advert.
        Map<Integer, List<AdItem>> groups = new LinkedHashMap<>();
        for (AdItem ad : ads) {
            Integer top = provider.getTopCategoryIdNullable(ad.getCategoryId());
            // With no top category known, the advert's own category id keys the group.
            int categoryId = top != null ? top : ad.getCategoryId();
            List<AdItem> group = groups.get(categoryId);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(categoryId, group);
            }
            group.add(ad);
        }
        List<IListItem> rows = new ArrayList<>();
        for (Map.Entry<Integer, List<AdItem>> entry : groups.entrySet()) {
            String title = null;
            // A failed title lookup leaves the title null; the heading row and its adverts are
            // still added.
            try {
                title = provider.getCategoryTitle(entry.getKey());
            } catch (Exception e) {
                e.printStackTrace();
            }
            rows.add(new CategoryTitle(entry.getKey(), title));
            rows.addAll(entry.getValue());
        }
        return rows;
    }

    @Override
    public void notifyAdvertChanged(AdItem ad) {
        for (int i = 0; i < ads.size(); i++) {
            // Every stored copy with the same id is replaced, so a later regrouping shows the
            // changed advert.
            if (ads.get(i).getId() == ad.getId()) ads.set(i, ad);
        }
        super.notifyAdvertChanged(ad);
    }

    @Override
    protected int getItemsViewType(int itemPosition) {
        return items.get(itemPosition) instanceof CategoryTitle ? TYPE_TITLE : TYPE_ADVERT;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            return new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(TYPE_TITLE, parent, false));
        }
        return super.onCreateItemViewHolder(parent, viewType);
    }

    @Override
    protected void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int itemPosition) {
        if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).title.setText(((CategoryTitle) items.get(itemPosition)).title);
        }
        super.onBindItemViewHolder(holder, itemPosition);
    }

    private static final class CategoryTitle implements IListItem {
        private final int categoryId;
        private final String title;

        CategoryTitle(int categoryId, String title) {
            this.categoryId = categoryId;
            this.title = title;
        }

        @Override
        public long getId() {
            // negative, so a title is never taken for an advert id
            return -1L - categoryId;
        }
    }

    private static final class TitleHolder extends RecyclerView.ViewHolder {
        final TextView title;

        TitleHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }
}
