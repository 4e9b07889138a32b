/*
 * Drives a search-history screen with three panels: recent search queries, recently viewed ads and
 * top-search tags. Each panel is filled through showUserSearches, showViewedAds or showTopSearches
 * and is hidden when its list is null or empty. The presenter is injected in onAttach.
 * onViewCreated gives it the page request, binds the lists and then calls present(). The search
 * bar is set up once in setupTopBar and gets its autocomplete listener in onStart. Row taps, tags,
 * clear buttons and top-bar buttons all go through the one onClick, which hands searches to the
 * presenter and opens other pages through the router.
 */
package ng.jiji.app.pages.search_history;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.android.support.AndroidSupportInjection;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import ng.jiji.app.R;
import ng.jiji.app.adapters.cells.AdsGridViewHolder;
import ng.jiji.app.api.DeepLinkSource;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.api.model.response.TopSearchesResponse;
import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.app.config.Flags;
import ng.jiji.app.managers.adcontacts.AdItemReferral;
import ng.jiji.app.navigation.NavigationParams;
import ng.jiji.app.pages.search_filters.FiltersPickerActivity;
import ng.jiji.app.pages.search_filters.ISearchFilterCallbacks;
import ng.jiji.app.ui.advert.AdvertFragment;
import ng.jiji.app.ui.adverts.filters.SearchRequest;
import ng.jiji.app.ui.adverts.filters.SearchRequestConverter;
import ng.jiji.app.views.bars.BarAppearance;
import ng.jiji.app.views.bars.TopBar;
import ng.jiji.app.views.layouts.FlowLimitedLayout;
import ng.jiji.app.views.recyclerview.ItemVisibilityOnScrollListener;
import ng.jiji.app.views.searchbar.ISearchRequestPage;
import ng.jiji.app.views.searchbar.SearchBarNew;
import ng.jiji.app.views.searchbar.SearchListener;
import ng.jiji.bl_entities.ad.AdItem;
import ng.jiji.utils.collections.Sets;

public class SearchHistoryPageNew extends BasePage implements SearchHistoryPresenter.IView, ISearchRequestPage, ISearchFilterCallbacks {

    /**
     * Source labels passed to presenter.onSearch to record where a search began: a recent-search
     * row, a top-search tag or typed input.
     */
    public static String SOURCE_RECENT_SEARCH = "recent_search";
    public static String SOURCE_TOP_SEARCH = "top_search";
    public static String SOURCE_INPUT_SEARCH = "input_search";
    public static String SOURCE_AUCTIONS = "auctions";

    /**
     * Set by the members injector during onAttach, so it is present before onViewCreated first
     * uses it.
     */
    @Inject SearchHistoryPresenter presenter;

    private SearchRequestAdapter searchesAdapter;
    private AdViewsHistoryAdapter viewsAdapter;
    private View searchesPanel, adViewsPanel, topSearchesPanel;
    private FlowLimitedLayout topSearchesLayout;
    private SearchBarNew searchBar;

    public SearchHistoryPageNew() {
        layout = R.layout.fragment_search_history_new;
    }

    @Override
    public int getTopBarLayout() {
        return R.layout.menu_search_new_collapsed;
    }

    @Override
    protected int getStatusBarColorRes() {
        return R.color.green50;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The request goes to the presenter first and the views are bound before present(), so the
        // adapters and panels the show methods touch already exist.
        presenter.setInitialData(request);

        bindSubviews(view);

        presenter.present();
    }

    @Override
    public void focusInput() {
        // Finds the search bar in the activity's top bar, focuses it and asks the input method to
        // show the keyboard implicitly. Any exception is printed and swallowed, so a missing top
        // bar cannot crash the page.
        try {
            View searchBar = callbacks.topbar().findViewById(R.id.search_bar);
            if (searchBar != null) {
                searchBar.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(searchBar, InputMethodManager.SHOW_IMPLICIT);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setupTopBar(TopBar topBar) {
        super.setupTopBar(topBar);

        // The null check runs this setup only once per page instance. The default text is the
        // request's user extra, or an empty string when there is no request or no extra.
        if (searchBar == null) {
            searchBar = topBar.findViewById(R.id.search_panel);
            searchBar.setDefaultValue(request == null || request.getUserExtra() == null ? "" : request.getUserExtra());
            searchBar.setupButtons(this, false, false);
            searchBar.setupBackButton(this);
            searchBar.updateFiltersCount(0);
            setupRegionBlock(topBar);
        }
    }

    /**
     * Adjusts the shared top-bar layout for this page: the region picker and search icon are
     * hidden and the search block and back button are shown. The filter block is shown only while
     * the feature flag is active. Every lookup is null-checked because the top bar may lack any of
     * these views.
     */
    private void setupRegionBlock(TopBar topBar) {
        View regionPanel = topBar.findViewById(R.id.region_panel_block);
        View searchPanel = topBar.findViewById(R.id.search_panel_block);
        View searchContainer = topBar.findViewById(R.id.search_bar);
        View searchIcon = topBar.findViewById(R.id.search_bar_iv_search);
        View backBtn = topBar.findViewById(R.id.back);
        View filterPanel = topBar.findViewById(R.id.filter_panel_block);
        View filterBtn = topBar.findViewById(R.id.filter_btn);

        if (regionPanel != null) {
            regionPanel.setVisibility(View.GONE);
        }
        if (searchIcon != null) {
            searchIcon.setVisibility(View.GONE);
        }
        if (searchContainer != null) {
            // Zeroes only the left padding, which the hidden search icon would have used, and
            // keeps the other three.
            searchContainer.setPadding(0, searchContainer.getPaddingTop(), searchContainer.getPaddingRight(), searchContainer.getPaddingBottom());
        }

        if (searchPanel != null) {
            searchPanel.setVisibility(View.VISIBLE);
        }

        if (backBtn != null) {
            backBtn.setVisibility(View.VISIBLE);
        }

        if (Flags.isActive("app_12918_filter_search")) {
            if (filterPanel != null) {
                filterPanel.setVisibility(View.VISIBLE);
            }
            if (filterBtn != null) {
                filterBtn.setVisibility(View.VISIBLE);
            }

            if (filterBtn != null) {
                // Filter clicks come back to this page's onClick, which logs them and then defers
                // to the base class.
                filterBtn.setOnClickListener(this);
            }
        } else {
            if (filterPanel != null) {
                filterPanel.setVisibility(View.GONE);
            }
            if (filterBtn != null) {
                filterBtn.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void openFiltersForPage() {
        // Converts the current page request into a SearchRequest and starts the filter picker with
        // request code 0.
        FiltersPickerActivity.start(this, new SearchRequestConverter().parsePageRequest(request), 0);
    }

    @Override
    public void applyFiltersToPage(SearchRequest searchRequest) {
        // Turns the chosen filters back into a page request and replaces this page with it, rather
        // than stacking it on top.
        callbacks.getRouter().openWithAnim(
            new SearchRequestConverter().toPageRequest(searchRequest),
            NavigationParams.REPLACE()
        );
    }

    @Override
    public void onPause() {
        super.onPause();
        // searchBar is null if the top bar was never set up. Dismissing here keeps the
        // autocomplete popup from outliving the visible page.
        if (searchBar != null) {
            searchBar.dismissAutocompletePopup(false);
        }
    }

    @Override
    public int getAppliedFiltersCount() {
        // Counts the request's params by their length() and returns 0 when there are none. The
        // request itself is assumed non-null here.
        return request.getParams() == null ? 0 : request.getParams().length();
    }

    private void bindSubviews(View view) {

        RecyclerView searchesView = view.findViewById(R.id.searches);
        // Nested scrolling is off, so the vertical query list scrolls with the surrounding layout.
        // A row click reads its query back from the tag that SearchRequestHolder.setText stored.
        searchesView.setNestedScrollingEnabled(false);
        searchesView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        searchesAdapter = new SearchRequestAdapter(getContext(), v -> openUserSearch((String) v.getTag()));
        searchesView.setAdapter(searchesAdapter);

        RecyclerView viewsView = view.findViewById(R.id.views);
        viewsView.setNestedScrollingEnabled(true);
        LinearLayoutManager viewsLayout = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        viewsView.setLayoutManager(viewsLayout);
        // Reports the ads currently on screen to the presenter on every visibility change.
        viewsView.addOnScrollListener(new ItemVisibilityOnScrollListener(viewsLayout, (positions, isScroll) -> {
            List<AdItem> visibleItems;
            // If either end is NO_POSITION, nothing is laid out, so an empty list is reported.
            if (positions.from == RecyclerView.NO_POSITION || positions.to == RecyclerView.NO_POSITION) {
                visibleItems = Collections.emptyList();
            } else {
                // the last adapter position is the "see all" footer, which has no ad behind it
                int from = Math.max(0, positions.from);
                // Example: with 5 ads, the adapter has 6 positions. Visible positions 3..5 clamp
                // to = min(4, 5) = 4, and subList(3, 5) yields ads 3 and 4, leaving out the
                // footer.
                int to = Math.min(viewsAdapter.data.size() - 1, positions.to);
                visibleItems = viewsAdapter.data.subList(from, to + 1);
            }
            presenter.trackVisibleAds(visibleItems, isScroll);
        }));
        // The scroll lambda above reads viewsAdapter only when it fires, so assigning the adapter
        // after registering the listener still works.
        viewsAdapter = new AdViewsHistoryAdapter(getContext(), this);
        viewsView.setAdapter(viewsAdapter);

        // Both clear buttons are dispatched by id in onClick.
        view.findViewById(R.id.clear_search_history).setOnClickListener(this);
        view.findViewById(R.id.clear_view_history).setOnClickListener(this);

        adViewsPanel = view.findViewById(R.id.views_panel);
        searchesPanel = view.findViewById(R.id.searches_panel);
        topSearchesPanel = view.findViewById(R.id.top_searches_panel);
        topSearchesLayout = topSearchesPanel.findViewById(R.id.top_searches_layout);
    }

    private void openUserSearch(String query) {
        presenter.onSearch(query, "open_user_search", SOURCE_RECENT_SEARCH, null);
    }

    private void openTopSearch(TopSearchesResponse.TopSearch search) {
        presenter.onSearch(search.getLabel(), "open_top_search", SOURCE_TOP_SEARCH, search.getUrl());
    }

    @Override
    public void showViewedAds(List<AdItem> items) {
        // The adapter takes the list, even null, before the panel's visibility is chosen. A null
        // list gives zero rows, so the footer disappears too.
        viewsAdapter.setData(items);
        if (items == null || items.isEmpty()) {
            adViewsPanel.setVisibility(View.GONE);
        } else {
            adViewsPanel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showUserSearches(List<String> queries) {
        searchesAdapter.setData(queries);
        if (queries == null || queries.isEmpty()) {
            searchesPanel.setVisibility(View.GONE);
        } else {
            searchesPanel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showTopSearches(List<TopSearchesResponse.TopSearch> searches) {
        // Existing tags are cleared first, so a repeated call replaces the set instead of
        // appending to it.
        topSearchesLayout.removeAllViews();
        if (searches == null || searches.isEmpty()) {
            topSearchesPanel.setVisibility(View.GONE);
        } else {
            topSearchesPanel.setVisibility(View.VISIBLE);
            LayoutInflater inflater = getLayoutInflater();
            for (TopSearchesResponse.TopSearch tag : searches) {
                TextView tagView = (TextView) inflater.inflate(R.layout.item_white_tag, topSearchesLayout, false);
                tagView.setText(tag.getLabel());
                // The TopSearch object travels on the view's tag. onClick casts it back in its
                // top_search_item branch.
                tagView.setTag(tag);
                tagView.setOnClickListener(this);
                topSearchesLayout.addView(tagView);
            }
        }
    }

    @Override
    protected Set<Integer> getTopBarButtons() {
        return Sets.newHashSet(R.id.title);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autocomplete is re-enabled with a fresh listener on every start, unless the activity is
        // finishing. searchBar is assumed to have been set by setupTopBar by now.
        if (!isFinishing()) {
            searchBar.enableAutocomplete(getActivity(), false, new SearchBarListener());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs after super.onAttach and before any view callbacks, so the presenter is
        // ready for onViewCreated.
        AndroidSupportInjection.inject(this);
    }

    @Override
    protected BarAppearance getBottomBarAppearance() {
        return BarAppearance.HIDDEN;
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.search);
    }

    @Override
    public void onClick(View v) {
        // One dispatcher for every click this page registers, chosen by view id. Unknown ids fall
        // through to the base page.
        int id = v.getId();
        if (id == R.id.back) {
            presenter.logEvent("leave", "scared");
            callbacks.getRouter().goBack();
        } else if (id == R.id.item_ad_holder) {
            // Ad cards carry their AdItem in the view tag. Its list position is used both for the
            // logged event and the advert page request, with the HISTORY referral.
            AdItem ad = (AdItem) v.getTag();
            presenter.trackAdClick(ad);
            presenter.logEvent("open_ad", String.valueOf(ad.getListPosition()));
            String referral = AdItemReferral.HISTORY.getName();
            PageRequest request = AdvertFragment.Companion.makePageRequest(
                ad.getId(), getTitle().toString(),
                referral, ad.getListPosition(), ad.getXListingID()
            );
            callbacks.getRouter().open(request);
        } else if (id == R.id.clear_search_history) {
            presenter.onClearSearchHistoryClick();
        } else if (id == R.id.clear_view_history) {
            presenter.clearViewHistory();
        } else if (id == R.id.top_search_item) {
            openTopSearch((TopSearchesResponse.TopSearch) v.getTag());
        } else if (id == R.id.seller_ads) {
            // The logged count is the adapter's item count, which includes the trailing footer.
            // With 4 ads it logs "5".
            presenter.logEvent("open_all_viewed_ads", String.valueOf(viewsAdapter.getItemCount()));
            open(RequestBuilder.makeViewHistory());
        } else if (id == R.id.filter_btn) {
            // Logs with the same viewed-ads count, then lets the base class handle the filter
            // button itself.
            presenter.logEvent("open_filters", String.valueOf(viewsAdapter.getItemCount()));
            super.onClick(v);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void showSearchAdsPage(PageRequest request) {
        // callbacks may be null once the page is detached. In that case nothing opens. Otherwise
        // the keyboard is hidden before navigating.
        if (callbacks != null) {
            callbacks.hideSoftKeyboard();
            callbacks.getRouter().open(request);
        }
    }

    @Override
    public Map<String, String> extractSearchParams() {
        // Returns no search params. SearchBarListener.extractParams forwards this same null to the
        // search bar.
        return null;
    }
    
    @Override
    protected int getAdjustWindowMode() {
        // The window neither resizes nor pans when the keyboard opens.
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
    }

    @Override
    public String getPageName() {
        return "History";
    }

    @Override
    protected boolean isStatusBarLightTheme() {
        return false;
    }

    /**
     * Horizontal adapter showing the viewed ads plus one trailing "see all" footer. View types are
     * layout ids, so onCreateViewHolder can tell them apart and inflate them directly.
     */
    private static class AdViewsHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<AdItem> data;
        private final LayoutInflater inflater;
        private final View.OnClickListener listener;

        AdViewsHistoryAdapter(Context context, View.OnClickListener listener) {
            inflater = LayoutInflater.from(context);
            this.listener = listener;
        }

        public void setData(List<AdItem> ads) {
            data = ads;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Position equal to data.size() is the footer. For example, with 3 ads, positions 0 to
            // 2 are ad cards and 3 is the footer.
            if (data == null || position == data.size()) {
                return R.layout.item_grid_text;
            } else {
                return  R.layout.item_history_ad_holder;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == R.layout.item_grid_text) {
                View view = inflater.inflate(viewType, parent, false);
                view.setOnClickListener(listener);
                TextViewHolder holder = new TextViewHolder(view);
                // The footer text is set once at creation, because onBindViewHolder binds only ad
                // holders.
                holder.setText(R.string.see_all_recently_viewed_ads);
                return holder;
            } else {
                AdsGridViewHolder holder = new AdsGridViewHolder(inflater.inflate(R.layout.item_history_ad_holder, parent, false), listener);
                // The same listener is given to the holder and to its root view, so card taps
                // reach onClick with the item_ad_holder id.
                holder.itemView.setOnClickListener(listener);
                return holder;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof AdsGridViewHolder) {
                AdItem ad = data.get(position);
                ((AdsGridViewHolder)holder).fillAd(ad);
            }
        }

        @Override
        public int getItemCount() {
            // The extra slot is the footer. A null list yields no rows at all, not even the
            // footer.
            return data == null ? 0 : data.size() + 1;
        }
    }

    /**
     * Holder for the footer cell. It looks up the title TextView once and sets its text from a
     * string resource.
     */
    static class TextViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        TextViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.title);
        }

        void setText(int resId) {
            textView.setText(resId);
        }
    }

    @SuppressWarnings("WeakerAccess")
    private static class SearchRequestAdapter extends RecyclerView.Adapter<SearchRequestHolder> {

        private List<String> data;
        private final LayoutInflater inflater;
        private final View.OnClickListener listener;

        SearchRequestAdapter(Context context, View.OnClickListener listener) {
            inflater = LayoutInflater.from(context);
            this.listener = listener;
        }

        public void setData(List<String> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public SearchRequestHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            SearchRequestHolder holder = new SearchRequestHolder(inflater.inflate(R.layout.item_search_request, parent, false));
            // Every row shares the listener given by the page, which reads the query from the
            // row's tag.
            holder.itemView.setOnClickListener(listener);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull SearchRequestHolder holder, int position) {
            holder.setText(data.get(position));
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }
    }

    @SuppressWarnings("WeakerAccess")
    private static class SearchRequestHolder extends RecyclerView.ViewHolder {

        private final TextView title;

        private SearchRequestHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }

        public void setText(CharSequence text) {
            // The text is also stored as the tag. The page's click lambda casts it to String,
            // which holds because rows are bound from a List of String.
            itemView.setTag(text);
            title.setText(text);
        }
    }

    /**
     * Bridges search-bar events to the page: typed searches go to the presenter, and autocomplete
     * links are opened through the router.
     */
    private class SearchBarListener implements SearchListener {
        @Override
        public void onSearchRequest(String text) {
            if (request != null) {
                // Stores the typed text on the current request, so the request carries the latest
                // query, before the search is handed to the presenter.
                request.setUserExtra(text);
            }
            presenter.onSearch(text, "input_search", SOURCE_INPUT_SEARCH, null);
        }

        @Override
        public void onPageRedirect(String link, String place, String title) {
            // Autocomplete links are parsed as deep links first. If that fails, they open as a
            // website titled "<title> in <place>".
            PageRequest request = callbacks.parseDeepLink(link, DeepLinkSource.AUTOCOMPLETE);
            if (request == null) {
                request = RequestBuilder.makeWebSite(link, title + " in " + place);
            }
            // Adverts pages replace this page. Any other target is pushed on top of it.
            if (request.layout == R.layout.fragment_adverts) {
                callbacks.getRouter().openWithAnim(request, NavigationParams.REPLACE());
            } else {
                callbacks.getRouter().open(request);
            }
        }

        @Override
        public Map<String, String> extractParams() {
            return extractSearchParams();
        }
    }

    @Override
    public void saveQueryToPageState(String query) {
        //does nothing
    }
}
