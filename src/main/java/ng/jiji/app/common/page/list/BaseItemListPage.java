package ng.jiji.app.common.page.list;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ng.jiji.app.R;
import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.app.views.adapters.BaseHeaderFooterAdapter;
import ng.jiji.app.views.recyclerview.PausableScrollListener;

/**
 * Base for pages showing a RecyclerView (id list) with header and footer rows. initList() sets
 * up the layout manager, the adapter from createAdapter(), headers, footers and the scroll
 * listener. The scroll position is kept in the request (item index), so a page opened again
 * returns to it.
 */
public abstract class BaseItemListPage extends BasePage {

    protected RecyclerView list;

    protected RecyclerView.LayoutManager layoutManager;

    protected BaseHeaderFooterAdapter<?> adapter;

    protected PausableScrollListener scrollListener;

    protected BaseItemListPage() {
        super();
    }

    protected BaseItemListPage(int layout) {
        super(layout);
    }

    /**
     * Looks up the page's views; each page calls it from its onViewCreated.
     */
    public void bindSubviews(View view) {
        list = view.findViewById(R.id.list);
    }

    protected abstract BaseHeaderFooterAdapter<?> createAdapter();

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * Null for a page that doesn't follow its scrolling.
     */
    protected PausableScrollListener createScrollListener() {
        return null;
    }

    protected void setupHeaders() {
    }

    protected void setupFooters() {
    }

    protected void initList() {
        layoutManager = createLayoutManager();
        list.setLayoutManager(layoutManager);
        adapter = createAdapter();
        setupHeaders();
        setupFooters();
        list.setAdapter(adapter);
        if (scrollListener != null) {
            list.removeOnScrollListener(scrollListener);
        }
        scrollListener = createScrollListener();
        if (scrollListener != null) {
            list.addOnScrollListener(scrollListener);
        }
    }

    /**
     * Remembers the item (index among the items, headers not counted) to show on return.
     */
    protected void saveScrollPosition(int itemIndex) {
        if (request != null && itemIndex >= 0) {
            request.setPageAdapterPosition(itemIndex);
        }
    }

    public void restoreScrollPosition() {
        if (request == null || adapter == null || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int position = request.getPageAdapterPosition() + adapter.getHeadersCount();
        if (position < adapter.getItemCount()) {
            ((LinearLayoutManager) layoutManager)
                    .scrollToPositionWithOffset(position, request.getPageAdapterExtraOffset());
        }
    }
}
