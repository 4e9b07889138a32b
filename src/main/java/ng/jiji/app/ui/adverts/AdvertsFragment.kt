/*
 * Shows a searchable listing of adverts, with a search bar, a filters bar and a list that switches
 * between list and grid layouts. It renders every emission of the view model's uiState and
 * forwards clicks, text edits and scroll changes back to that view model. onInitView wires the
 * controls and installs a one-column list, and onInitData then re-applies the whole state on each
 * emission. One-off view model events arrive in onEvent, which opens dialogs, picker activities,
 * region selection, deep links and hints. Picker results come back through the registered
 * launchers and the fragment result listeners and are passed straight to the view model.
 */
package ng.jiji.app.ui.adverts

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import ng.jiji.app.R
import ng.jiji.app.api.DeepLinkSource
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.api.URL
import ng.jiji.app.api.response.CategoryBanner
import ng.jiji.app.databinding.FragmentAdvertsBinding
import ng.jiji.app.deeplinks.DeepLinkFactory
import ng.jiji.app.navigation.NavigationParams
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.pages.base.FragmentViewBindingProperty
import ng.jiji.app.pages.base.adapter.advert.AdvertItem
import ng.jiji.app.pages.base.adapter.sponsored_ads.SponsoredAdItem
import ng.jiji.app.pages.info.NetworkDiagnosticsPage
import ng.jiji.app.pages.pickers.category.CategoryActivityContract
import ng.jiji.app.pages.pickers.select.MultiSelectFilterActivityContract
import ng.jiji.app.pages.pickers.select.SelectFilterActivityContract
import ng.jiji.app.pages.search_filters.FiltersActivityContract
import ng.jiji.app.pages.search_filters.range.RangeFilterPickerActivityContract
import ng.jiji.app.presentation.AppHint
import ng.jiji.app.presentation.HintsPageHelper
import ng.jiji.app.ui.adultconfirmation.AdultConfirmationFragment
import ng.jiji.app.ui.adverts.filters.FilterValue
import ng.jiji.app.ui.adverts.filters.QuickFilterItem
import ng.jiji.app.ui.adverts.filters.SearchTimePeriod
import ng.jiji.app.ui.adverts.viewholder.AdvertsListingScrollListener
import ng.jiji.app.ui.adverts.viewholder.createOldView
import ng.jiji.app.ui.adverts.viewholder.createView
import ng.jiji.app.ui.auctions.AuctionsFragment
import ng.jiji.app.ui.auctions.SearchSuggestPopupWindow
import ng.jiji.app.ui.base.adapter.FrameItemDecoration
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.region.RegionFragment
import ng.jiji.app.ui.region.RegionViewModel
import ng.jiji.app.ui.util.ext.getColumnCount
import ng.jiji.app.ui.util.ext.hideKeyboard
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.app.views.animations.AnimUtils
import ng.jiji.app.views.bars.BarAppearance
import ng.jiji.app.views.dialogs.multiselect.MultiSelectDialog
import ng.jiji.app.views.dialogs.singleselect.SingleSelectDialog
import ng.jiji.app.views.fields.checkablelist.factory.LightListItemViewFactory
import ng.jiji.bl_entities.fields.FieldValue
import ng.jiji.bl_entities.fields.IFieldValue
import ng.jiji.bl_entities.filters.ITopSelectionValue
import ng.jiji.bl_entities.filters.SortOrder
import ng.jiji.regions.entities.Region
import ng.jiji.utils.ext.getExactPosition
import ng.jiji.utils.ext.getTextValue
import ng.jiji.utils.ext.setExactPosition
import ng.jiji.utils.ext.setSmoothPosition
import ng.jiji.utils.json.JSON
import java.util.Locale

/**
 * Draws only what the view model supplies. The fragment keeps just the suggestion popup, the hints
 * helper and the current adapter and layout manager of the list.
 */
class AdvertsFragment :
    BaseViewModelFragment<AdvertsViewModel>(R.layout.fragment_adverts) {

    override val viewModel: AdvertsViewModel by viewModel()

    private val binding by FragmentViewBindingProperty(FragmentAdvertsBinding::bind)

    /**
     * Launched by the OpenFilters event with the current request and the fixed top category id, or
     * 0 when there is none. A null result leaves the current search unchanged.
     */
    private val allFiltersLauncher =
        registerForActivityResult(FiltersActivityContract()) { request ->
            // update search request
            request?.let(viewModel::onNewSearchRequest)
        }

    private val categoryPickerLauncher =
        registerForActivityResult(CategoryActivityContract()) { category ->
            category?.let { viewModel.onCategoryChanged(it) }
        }

    /**
     * Shared by the price and range filter events. A result that carries no request is dropped, so
     * the min and max values are applied only together with a request.
     */
    private val rangePickerLauncher =
        registerForActivityResult(RangeFilterPickerActivityContract()) { result ->
            if (result?.request != null) {
                viewModel.onRangeFilterPicked(
                    filterParamName = result.filterName,
                    min = result.min,
                    max = result.max,
                    request = result.request
                )
            }
        }

    /**
     * The result pairs a filter parameter name with the single value picked. A null result is
     * ignored.
     */
    private val selectPickerLauncher =
        registerForActivityResult(SelectFilterActivityContract()) { result ->
            if (result != null) {
                viewModel.onSelectFilterPicked(
                    paramName = result.first,
                    value = result.second
                )
            }
        }

    /**
     * Same contract as the single select picker, but the second element holds every value chosen.
     */
    private val multiSelectPickerLauncher =
        registerForActivityResult(MultiSelectFilterActivityContract()) { result ->
            if (result != null) {
                viewModel.onMultiSelectFilterPicked(
                    paramName = result.first,
                    values = result.second
                )
            }
        }

    /**
     * Lazy, so callbacks is read only on the first use. If callbacks is null at that moment, the
     * helper keeps a null presenter for the rest of the fragment's life.
     */
    private val hints by lazy {
        HintsPageHelper(callbacks?.hintsPresenter())
    }

    /**
     * Built when the fragment object is created, but its click handlers touch binding, so they
     * only work while the view exists. A suggestion with a positive category id searches inside
     * that category and leaves the field alone. Otherwise the text goes into the field, which also
     * fires the TextWatcher, and a plain search runs.
     */
    private val searchSuggestPopupWindow = SearchSuggestPopupWindow(
        null,
        object : SearchSuggestPopupWindow.OnClickListener {
            override fun onSearchClick(text: String, categoryId: Int?) {
                binding.appBar.etSearch.clearFocus()
                binding.appBar.etSearch.hideKeyboard()
                if (categoryId != null && categoryId > 0) {
                    viewModel.onSearchSuggestInCategoryClick(text, categoryId)
                } else {
                    binding.appBar.etSearch.setText(text)
                    viewModel.onSearchBarSearchClick(text)
                }
            }

            override fun onDeleteSearchClick(text: String) {
                viewModel.onSearchHistoryDeleteClick(text)
            }
        },
    )

    /**
     * One listener is shared by the list adapter and by the filter views built in onInitData.
     * Every callback hands off to the view model, except onItemDisplayed, which also queues hints,
     * and the diagnostics click, which starts an activity.
     */
    private val adapterListener = object : AdvertsItemsListAdapter.Listener {
        override fun onBannerClick(banner: CategoryBanner) {
            viewModel.onBannerClick(banner)
        }

        override fun onAdClick(ad: AdvertItem) {
            viewModel.onAdClick(ad)
        }

        override fun onDisplayStyleClick(style: String) {
            viewModel.onDisplayStyleClick(style)
        }

        // Reports every displayed row to the view model. When the quick filters row comes into
        // view, hints are queued and anchored to that row's view.
        override fun onItemDisplayed(
            position: Int,
            totalCount: Int,
            item: Item,
            viewHolder: ItemViewHolder<*>
        ) {
            viewModel.onItemDisplayed(position, totalCount, item)
            if (item is AdvertsItem.QuickFilters) {
                showQuickFiltersHints(item, viewHolder)
            }
        }

        override fun onInListFilterClicked(filterValue: FilterValue) {
            viewModel.onInListFilterClicked(filterValue)
        }

        override fun onRetryClick() {
            viewModel.onRetry()
        }

        override fun onRunDiagnosticsClick() {
            startNetworkDiagnostics()
        }

        override fun onTopSelectionFilterClicked(item: ITopSelectionValue) {
            viewModel.onTopSelectionFilterClick(item)
        }

        override fun onQuickFilterClick(filter: QuickFilterItem) {
            viewModel.onFilterClick(filter)
        }

        override fun onAllFiltersClick() {
            viewModel.onAllFiltersClick()
        }

        override fun onRetryLoadingFiltersClick() {
            viewModel.onRetry()
        }

        override fun onExtendClicked() {
            viewModel.onExtendClicked()
        }

        override fun onQuickFilterClearClick(filter: QuickFilterItem) {
            viewModel.onQuickFilterClearClick(filter)
        }

        override fun onSponsoredAdWatched(item: SponsoredAdItem) {
            viewModel.onSponsoredAdWatched(item)
        }

        override fun onPriceValuationClick() {
            viewModel.onPriceValuationClick()
        }
    }

    /**
     * Adds two fragment result listeners. One handles the adult confirmation: a confirmed answer
     * refreshes the listing and anything else leaves the page. The other receives the region
     * chosen in the region picker.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentResultListener("ADULT_CONFIRMATION_FRAGMENT") { _, bundle ->
            if (bundle.getBoolean("ARG_ADULT_CONFIRMED")) {
                viewModel.onRefresh()
            } else {
                back()
            }
        }

        setFragmentResultListener("RESULT_KEY") { _, bundle ->
            val region = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("FIELD_REGION", Region::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("FIELD_REGION") as? Region
            }
            viewModel.onRegionChanged(region)
        }
    }

    /**
     * Writes the current search, rebuilt as a deep link, into the page request's arguments under
     * ARG_DEEPLINK. This runs before super, so the stored request holds the search as it is now,
     * not the one the page opened with.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val deeplink = DeepLinkFactory().makeAdsListing(viewModel.request).build()
        request?.arguments?.put("ARG_DEEPLINK", deeplink.toString())
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        // ARG_RESET_SEARCH acts as a one-shot flag. It is removed before the refresh, so the
        // refresh happens once for each time the flag is set.
        if (request?.getArgument(ARG_RESET_SEARCH) != null) {
            request?.arguments?.remove(ARG_RESET_SEARCH)
            viewModel.onRefresh()
        }
        super.onResume()
    }

    /**
     * Stores the list's exact position (item and offset) in the view model before navigating away,
     * so the list can start there again later.
     */
    override fun saveViewState() {
        super.saveViewState()
        val listPosition = binding.vList.getExactPosition()
        viewModel.setInitialListPosition(listPosition)
        viewModel.onNavigateToNextPage()
    }

    override fun onPause() {
        super.onPause()
        // Closes the suggestion popup so it does not stay on screen over another page.
        searchSuggestPopupWindow.dismiss()
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)

        // Every emission re-applies the entire state: search hint, badge, bookmark icon, filters,
        // layout style, empty view and items.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            binding.appBar.etSearch.hint = if (state.categoryTitle == null) {
                getString(R.string.search_hint2)
            } else {
                getString(R.string.search_in_category_tmpl, state.categoryTitle)
            }
            // The old filters look shows a count badge in the app bar. For example, a count of 12
            // shows "9+", 3 shows "3", and 0 hides the badge.
            if (!state.newFilterLook) {
                state.selectedFiltersCount.let { count ->
                    if (count > 0) {
                        binding.appBar.tvFiltersCount.text = when {
                            count > 9 -> "9+"
                            else -> count.toString()
                        }
                        binding.appBar.tvFiltersCount.isVisible = true
                    } else {
                        binding.appBar.tvFiltersCount.isVisible = false
                    }
                }

            }
            // Replacing the text fires the TextWatcher, so the view model gets onSearchChanged
            // with the trimmed state text on every emission.
            binding.appBar.etSearch.setText(state.searchBarText ?: "", TextView.BufferType.NORMAL)
            binding.appBar.ivFavorite.setImageResource(
                if (state.isBookmarked) R.drawable.ic_bookmark_c
                else R.drawable.ic_bookmark_u
            )
            binding.filtersBar.updateFiltersCount(state.selectedFiltersCount)

            // The filter views are rebuilt from state.filters on every emission, using either the
            // new or the old view factory. The old factory also receives the flag true.
            val views = if (state.newFilterLook) {
                state.filters.map {
                    it.createView(requireContext(), adapterListener)
                }
            } else {
                state.filters.map {
                    it.createOldView(requireContext(), adapterListener, true)
                }
            }

            binding.filtersBar.showFilters(views, state.newFilterLook)

            // Only the style "gallery" selects the grid. A new grid adapter is built only when the
            // span count differs from state.columnsCount, for example when it goes from 1 to 2
            // after a style change.
            val isGrid = state.displayStyle == "gallery"
            if (isGrid) {
                val isAlreadyGrid =
                    binding.vList.adapter is AdvertsItemsListAdapter &&
                            (binding.vList.layoutManager as StaggeredGridLayoutManager).spanCount == state.columnsCount
                if (!isAlreadyGrid) {
                    (binding.vList.adapter as? ItemsListAdapter)?.submitList(emptyList())
                    setupGridStyle(state.columnsCount)
                }
            } else {
                val isAlreadyList =
                    binding.vList.adapter is AdvertsItemsListAdapter &&
                            (binding.vList.layoutManager as StaggeredGridLayoutManager).spanCount == state.columnsCount
                if (!isAlreadyList) {
                    setupListStyle()
                }
            }
            // Updates the empty placeholders before the items are submitted.
            showEmptyView(
                empty = state.isEmpty,
                fromAuction = state.isFromAuction,
                searchText = state.searchBarText,
            )

            (binding.vList.adapter as? ItemsListAdapter)?.submitList(state.items) {
                // Runs once the adapter has committed this list, so the view model is told about
                // exactly the items on screen.
                viewModel.onItemListDisplayed(state.items)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recomputes the column count for the new configuration, for example after a rotation, and
        // sends it to the view model before announcing the change.
        viewModel.setGridColumnsCount(getColumnCount())
        viewModel.onConfigurationChanged()
    }

    /**
     * Switches between two empty layouts: an auction variant and a marketplace variant. Each has a
     * query line that is set only when searchText is non-null and is hidden while its text is
     * empty.
     */
    private fun showEmptyView(
        empty: Boolean,
        fromAuction: Boolean,
        searchText: String?,
    ) {
        if (empty) {
            if (fromAuction) {
                binding.searchAdsSvEmptyView.isVisible = false
                binding.searchAdsSvEmptyViewFromAuction.isVisible = true
                binding.searchAdsTvNoResultsFor.text =
                    searchText?.let { getString(R.string.auction_no_search_results, it) }
                binding.searchAdsTvNoResultsFor.isVisible = !binding.searchAdsTvNoResultsFor.text.isNullOrEmpty()
            } else {
                binding.searchAdsSvEmptyView.isVisible = true
                binding.searchAdsSvEmptyViewFromAuction.isVisible = false
                binding.searchAdsTvSearchQuery.text =
                    searchText?.let { getString(R.string.for_search, it) }
                binding.searchAdsTvSearchQuery.isVisible = !binding.searchAdsTvSearchQuery.text.isNullOrEmpty()
            }
        } else {
            binding.searchAdsSvEmptyView.isVisible = false
            binding.searchAdsSvEmptyViewFromAuction.isVisible = false
        }
        // The list is hidden while empty. It is also reset to item 0 with offset 0, so the next
        // non-empty result starts at the top.
        binding.vList.isVisible = !empty

        if (empty) {
            binding.vList.setExactPosition(0 to 0)
        }
    }

    /**
     * Sets up the view once. The column count is given to the view model before anything else, and
     * the list starts as a single-column layout that uiState may later turn into a grid.
     */
    override fun onInitView(view: View) {
        super.onInitView(view)

        viewModel.setGridColumnsCount(getColumnCount())

        binding.appBar.ivBack.setOnClick {
            back()
        }
        binding.appBar.ivFavorite.setOnClick {
            viewModel.toggleSubscribeClicked()
        }

        binding.appBar.ivFavorite.isVisible = true
        // The app bar's all-filters button exists only in the old filter look. The new look uses
        // the filters bar's own all button, wired below.
        binding.appBar.vAllFilters.isVisible = !viewModel.newFilterLook
        binding.appBar.vAllFilters.setOnClick {
            viewModel.onAllFiltersClick()
        }

        binding.appBar.ivClearSearch.setOnClick {
            // Clearing runs a search with empty text instead of only emptying the field.
            viewModel.onSearchBarSearchClick("")
        }
        binding.appBar.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            // Trims the text, shows the clear button only for non-empty text, and sends every edit
            // to the view model.
            override fun afterTextChanged(s: Editable?) {
                val text = s?.getTextValue()?.trim()?.toString() ?: ""
                binding.appBar.ivClearSearch.isVisible = text.isNotEmpty()
                viewModel.onSearchChanged(text)
            }
        })
        // When the field gains focus, the current text is sent again, because gaining focus alone
        // fires no text change.
        binding.appBar.etSearch.setOnFocusChangeListener { _, hasFocus ->
            viewModel.onSearchFocusChanged(hasFocus)
            if (hasFocus) {
                val text = binding.appBar.etSearch.text?.toString()?.trim().orEmpty()
                viewModel.onSearchChanged(text)
            }
        }
        // Consumes only the IME search action by returning true. Any other action returns false,
        // so the default handling still runs.
        binding.appBar.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.appBar.etSearch.clearFocus()
                binding.appBar.etSearch.hideKeyboard()
                searchSuggestPopupWindow.dismiss()
                val text = binding.appBar.etSearch.text?.getTextValue()?.trim()?.toString()
                viewModel.onSearchBarSearchClick(text.orEmpty())
                true
            } else {
                false
            }
        }
        binding.filtersBar.setAllBtnFilterListener {
            viewModel.onAllFiltersClick()
        }
        binding.vSwipe.setOnRefreshListener {
            // The swipe spinner is stopped at once, so the refresh itself shows no spinner here.
            binding.vSwipe.isRefreshing = false
            viewModel.onRefresh()
        }
        binding.vSwipe.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.green50))

        // If the previous page is the search history page, the app rolls back to it with the user
        // extra cleared and the extra set to "1". Otherwise the view model starts over.
        binding.searchAdsBStartOver.setOnClickListener {
            val prevRequest = router?.backRequest()
            if (prevRequest != null && prevRequest.layout_2 == R.layout.fragment_search_history_new) {
                prevRequest.setUserExtra("")
                prevRequest.setExtra("1")
                router?.openWithAnim(prevRequest, NavigationParams.ROLLBACK())
            } else {
                viewModel.onStartOverSearchClick()
            }
        }

        binding.searchAdsBProceedToMarketplace.setOnClickListener {
            viewModel.onStartOverSearchClick()
        }

        // If the previous page is the auctions page, its arguments are replaced with an auction
        // deep link and the app rolls back to it. Otherwise a new auctions page replaces this one.
        binding.searchAdsBBackToAuction.setOnClickListener {
            val prevRequest = router?.backRequest()
            if (prevRequest != null && prevRequest.layout_2 == R.layout.fragment_auctions) {
                prevRequest.arguments.clear()
                prevRequest.addArgument("ARG_DEEPLINK", URL.AUCTION(emptyList()))
                router?.openWithAnim(prevRequest, NavigationParams.ROLLBACK())
            } else {
                router?.openWithAnim(AuctionsFragment.makePageRequest(), NavigationParams.POP_REPLACE())
            }
        }

        // Reports the visible range and whether the user drove the scroll. The hints are told when
        // scrolling comes to a stop.
        binding.vList.addOnScrollListener(
            AdvertsListingScrollListener(
                onVisibleItemsChanged = { visibleRange, scrollControlledByUser ->
                    viewModel.onVisibleItemsChanged(visibleRange, scrollControlledByUser)
                },
                onScrollStateChanged = { newState ->
                    // Let the hints know once scrolling has stopped.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        hints.onUserFinishedScrolling()
                    }
                },
            )
        )

        // setupListStyle, setupGridStyle and the uiState checks all cast the layout manager to
        // StaggeredGridLayoutManager, so it must stay that type.
        binding.vList.layoutManager = StaggeredGridLayoutManager(1, RecyclerView.VERTICAL)
        binding.vList.adapter = AdvertsItemsListAdapter(adapterListener, 1)
        // Draws frames in grey10 around rows only when their layout is in this list.
        binding.vList.addItemDecoration(
            FrameItemDecoration(
                ContextCompat.getColor(requireContext(), R.color.grey10),
                listOf(
                    R.layout.item_advert_grid,
                    R.layout.item_advert_grid_no_image,
                    R.layout.item_advert_list,
                    R.layout.item_advert_list_no_image,
                    R.layout.item_advert_list_special,
                    R.layout.item_admob_ad,
                    R.layout.item_internal_filters,
                ),
            )
        )
    }

    override fun onModalActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onModalActivityResult(requestCode, resultCode, data)
        // Any result from the diagnostics page retries loading, whatever its result code.
        if (requestCode == ID_REQUEST_DIAGNOSTICS) {
            viewModel.onRetry()
        }
    }

    /**
     * Detaches the adapter, sets the span count, then attaches a new adapter. The adapter takes
     * the column count in its constructor, so a layout change needs a new adapter.
     */
    private fun setupListStyle() {
        binding.vList.adapter = null
        (binding.vList.layoutManager as StaggeredGridLayoutManager).spanCount = 1
        binding.vList.adapter = AdvertsItemsListAdapter(adapterListener, 1)
    }

    /**
     * Same steps as setupListStyle, but with columnCount spans. For example, 2 gives a two-column
     * staggered grid with a matching adapter.
     */
    private fun setupGridStyle(columnCount: Int) {
        binding.vList.adapter = null
        (binding.vList.layoutManager as StaggeredGridLayoutManager).spanCount = columnCount
        binding.vList.adapter = AdvertsItemsListAdapter(adapterListener, columnCount)
    }

    private fun startNetworkDiagnostics() {
        // The request code brings the result back through onModalActivityResult, which retries
        // loading.
        startActivityForResult(
            Intent(context, NetworkDiagnosticsPage::class.java),
            ID_REQUEST_DIAGNOSTICS
        )
    }

    /**
     * Turns each one-off view model event into navigation, a dialog, a picker launch or a view
     * change. Events of types not listed are ignored.
     */
    override fun onEvent(event: BaseViewModel.Event) {
        when (event) {
            is AdvertsViewModel.OpenDeeplink -> {
                openLink(
                    link = event.url,
                    source = event.source,
                    overrideWebviewTitle = event.overrideWebviewTitle,
                )
            }

            is AdvertsViewModel.OpenFilters -> allFiltersLauncher.launch(event.request to (event.fixedTopCategoryId ?: 0))

            is AdvertsViewModel.ScrollToPosition -> {
                // Posted, so the scroll runs after the work already queued on the view, such as
                // laying out a newly submitted list.
                binding.vList.post {
                    if (event.smooth) {
                        binding.vList.setSmoothPosition(event.position)
                    } else {
                        binding.vList.setExactPosition(event.position to event.offset)
                    }
                }
            }

            is AdvertsViewModel.ShowSelectDialog -> showSelectDialog(event.item)
            is AdvertsViewModel.OpenSelectActivity -> selectPickerLauncher.launch(event.params)
            is AdvertsViewModel.ShowMultiSelectDialog -> showMultiSelectDialog(event.item)
            is AdvertsViewModel.OpenMultiSelectActivity -> multiSelectPickerLauncher.launch(event.params)
            is AdvertsViewModel.ShowSortOrderDialog -> showSortOrderDialog(event.item)
            is AdvertsViewModel.ShowSearchPeriodDialog -> showSearchPeriodDialog(event.item)
            is AdvertsViewModel.OpenRegionSelection -> openRegionSelection(event)
            is AdvertsViewModel.OpenCategoryFilterActivity -> categoryPickerLauncher.launch(event.item)
            is AdvertsViewModel.OpenPriceFilterActivity ->
                rangePickerLauncher.launch(
                    RangeFilterPickerActivityContract.Input(
                        filterParamsJson = event.filterParamsJson,
                        request = viewModel.request
                    )
                )

            is AdvertsViewModel.OpenRangeFilterActivity ->
                rangePickerLauncher.launch(
                    RangeFilterPickerActivityContract.Input(
                        filterParamsJson = event.filterParamsJson,
                        request = viewModel.request
                    )
                )

            is AdvertsViewModel.AllowSearchBarSwapToFilters -> {
                val params = binding.appBar.vToolbar.layoutParams
                        as AppBarLayout.LayoutParams
                // When allowed, the toolbar scrolls away with the list, comes back on any scroll
                // up and snaps, and the tab bar is hidden. When not allowed, flags of 0 pin the
                // toolbar and the tab bar is shown.
                params.scrollFlags = if (event.allow) {
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                            AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                            AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
                } else {
                    0
                }
                // Assigning the layout params again is what applies the changed scroll flags.
                binding.appBar.vToolbar.layoutParams = params

                callbacks()?.tabbar()?.show(!event.allow)
            }

            is AdvertsViewModel.ShowAppHint -> {
                // Each supported hint is queued with the view it points at. Any other hint is
                // ignored.
                when (event.hint) {
                    AppHint.LIST_SAVE_SEARCH -> {
                        hints.appendHintToQueue(
                            AppHint.LIST_SAVE_SEARCH,
                            binding.appBar.ivFavorite
                        )
                    }

                    AppHint.LIST_FILTERS -> {
                        hints.appendHintToQueue(
                            AppHint.LIST_FILTERS,
                            binding.filtersBar
                        )
                    }

                    AppHint.LIST_SEARCH -> {
                        hints.appendHintToQueue(
                            AppHint.LIST_SEARCH,
                            binding.appBar.cvToolbarSearch
                        )
                    }

                    else -> {
                        // no-op
                    }
                }
            }

            is AdvertsViewModel.ShowMessageChooseParentFilter -> {
                // Without a parent title a generic message is shown. With one, the message names
                // the parent filter to fill first.
                if (event.parentFilterTitle == null) {
                    showInstantMessage(1000, R.string.fill_parent_attrs_first)
                } else {
                    showInstantMessage(
                        1000,
                        R.string.choose_parent_attr_first,
                        event.parentFilterTitle
                    )
                }
            }

            is AdvertsViewModel.ShowSubscribed -> {
                val tabbar = callbacks()?.tabbar()
                // The add and remove animations play only while the tab bar is visible. The unread
                // badge is updated regardless and hidden when the count is 0.
                if (tabbar != null && tabbar.isVisible) {
                    if (event.added) {
                        hints.showHint(AppHint.TAB_FAV, true, callbacks()?.tabbar()?.fav)
                        AnimUtils.somethingAdded(callbacks?.tabbar()?.fav)
                    } else {
                        AnimUtils.somethingRemoved(callbacks?.tabbar()?.fav)
                    }
                }
                callbacks?.tabbar()?.fav
                    ?.findViewById<TextView>(R.id.tab_fav_unread)
                    ?.let { view ->
                        view.text = getString(R.string.bottom_badge_tab_fav_unread, event.count)
                        view.isVisible = event.count > 0
                    }
            }

            is AdvertsViewModel.ShowSearchSuggestions -> searchSuggestPopupWindow.show(binding.appBar.cvToolbarSearch, event.suggestions)
            is AdvertsViewModel.HideSearchSuggestions -> searchSuggestPopupWindow.dismiss()
            is AdvertsViewModel.ShowAgeConfirmation -> open(AdultConfirmationFragment.makePageRequest())
        }
    }

    /**
     * Opens region selection. A missing region becomes id -1 and a missing category becomes 0. The
     * ads counts are copied into a LinkedHashMap, which keeps their order.
     */
    private fun openRegionSelection(event: AdvertsViewModel.OpenRegionSelection) {
        val item = event.item
        open(
            RegionFragment.makeRegionSelection(
                RegionViewModel.Input(
                    item.value?.id ?: -1,
                    item.categoryId ?: 0,
                    true,
                    null,
                    false,
                    item.adsCounts?.let { LinkedHashMap(it) },
                    true
                )
            )
        )
    }

    private fun showQuickFiltersHints(
        quickFilters: AdvertsItem.QuickFilters,
        viewHolder: ItemViewHolder<*>,
    ) {
        // Queues a hint for an unselected sort chip, an unselected period chip and an unselected
        // "filter_inspection" select chip. Every hint is anchored to the whole quick filters row.
        quickFilters.filters.forEach { filter ->
            when (filter) {
                is QuickFilterItem.Sort -> {
                    if (!filter.selected) {
                        hints.appendHintToQueue(
                            AppHint.LIST_SORT_ORDER,
                            viewHolder.itemView
                        )
                    }
                }

                is QuickFilterItem.SearchPeriod -> {
                    if (!filter.selected) {
                        hints.appendHintToQueue(
                            AppHint.LIST_SORT_TIME,
                            viewHolder.itemView
                        )
                    }
                }

                is QuickFilterItem.Select -> {
                    if (filter.slug == "filter_inspection" && !filter.selected) {
                        hints.appendHintToQueue(
                            AppHint.LIST_INSPECTION,
                            viewHolder.itemView
                        )
                    }
                }

                else -> {
                    // skip
                }
            }
        }
    }

    /**
     * The picked sort order is written straight into the filter object, and that filter is then
     * passed to the view model.
     */
    private fun showSortOrderDialog(filter: QuickFilterItem.Sort) {
        SingleSelectDialog<SortOrder>(requireContext())
            .withListener {
                filter.value = it
                viewModel.onFilterValueChanged(filter)
            }
            .withItemViewFactory(SortOrderItemViewFactory(context))
            .withTitle(getString(filter.labelRes))
            .withValues(filter.possibleValues, filter.value)
            .show()
    }

    private fun showSearchPeriodDialog(
        filter: QuickFilterItem.SearchPeriod
    ) {
        // Works like the sort dialog, for the time period of the search. The picked period
        // replaces filter.value in place.
        SingleSelectDialog<SearchTimePeriod>(requireContext())
            .withListener {
                filter.value = it
                viewModel.onFilterValueChanged(filter)
            }
            .withItemViewFactory(SearchPeriodItemViewFactory(context))
            .withTitle(getString(R.string.show_adverts_posted))
            .withValues(filter.possibleValues, filter.value)
            .show()
    }

    /**
     * Adds a "nothing selected" entry with id -1 at the top, and preselects it when filter.value
     * is null. The title is the placeholder when non-empty, otherwise the label in the select
     * template.
     */
    private fun showSelectDialog(filter: QuickFilterItem.Select) {
        val values = filter.possibleValues.toMutableList()
        val nothingSelected = FieldValue(
            -1,
            getString(R.string.nothing_selected_value),
            null,
        )
        // The total is shown only when every value has a count. For example, counts 5, 10 and 2
        // give 17, and one value without a count means no total.
        if (values.all(IFieldValue::hasCount)) {
            nothingSelected.adsCount = values.sumOf { it.count }
        }
        values.add(0, nothingSelected)
        SingleSelectDialog<IFieldValue>(requireContext())
            .withListener {
                viewModel.onSelectFilterPicked(
                    paramName = filter.slug,
                    value = it
                )
            }
            .withItemViewFactory(
                object : LightListItemViewFactory<IFieldValue>(requireContext()) {

                    private val countTmpl = getString(R.string.select_item_count_ads_tmpl)

                    override fun getTitle(attrValue: IFieldValue?): String? {
                        return attrValue?.title
                    }

                    override fun getCountText(value: IFieldValue?): String? {
                        if (value != null && value.hasCount()) {
                            // Any comma or period in the formatted count becomes a space, so an
                            // output of "1,234" shows as "1 234".
                            return String.format(countTmpl, value.count)
                                .replace(',', ' ')
                                .replace('.', ' ')
                        }
                        return null
                    }

                    override fun displayCounts() = true
                }
            )
            .withTitle(filter.placeholder?.takeIf { it.isNotEmpty() }
                ?: getString(R.string.select_str, filter.label)
            )
            .withValues(values, filter.value ?: nothingSelected)
            .show()
    }

    /**
     * The "nothing selected" entry is added at the top and also passed on its own through
     * withNothingSelectedValue. Counts are shown only if every possible value has one, and the
     * button title gets the number in bold and the label in lower case.
     */
    private fun showMultiSelectDialog(filter: QuickFilterItem.MultiSelect) {
        val values = filter.possibleValues.toMutableList()
        val nothingSelected = FieldValue(
            -1,
            getString(R.string.nothing_selected_value),
            getString(R.string.nothing_selected_value),
        )
        values.add(0, nothingSelected)
        MultiSelectDialog<IFieldValue>(requireContext())
            .withListener {
                viewModel.onMultiSelectFilterPicked(
                    paramName = filter.slug,
                    values = it
                )
            }
            .withItemViewFactory(MultiSelectItemViewFactory(filter.possibleValues.all(IFieldValue::hasCount), requireContext()))
            .withDynamicButtonTitleTemplate(
                template = getString(
                    R.string.choose_multiple_values_tmpl,
                    "<b>%d</b>",
                    filter.label.toString().lowercase(Locale.ROOT)
                )
            )
            .withTitle(filter.placeholder?.takeIf { it.isNotEmpty() } ?: filter.label)
            .withValues(values, filter.values.orEmpty())
            .withNothingSelectedValue(nothingSelected)
            .show()
    }

    /**
     * A link that resolves to an internal page of the same layout replaces this page. Any other
     * internal page goes through callbacks. A link that does not resolve opens in a web view
     * titled with the override, or with the app name.
     */
    private fun openLink(link: String, source: DeepLinkSource?, overrideWebviewTitle: String?) {
        val internalPage = callbacks?.parseDeepLink(link, source)
        if (internalPage != null) {
            if (internalPage.layout_2 == layout_2) {
                router?.openWithAnim(internalPage, NavigationParams.REPLACE())
            } else {
                callbacks()?.openDeeplinkRequest(internalPage)
            }
        } else {
            open(
                RequestBuilder.makeWebSite(
                    link,
                    overrideWebviewTitle ?: getString(R.string._app_name),
                )
            )
        }
    }

    override fun getPageParameters(): Map<String, Any?> {
        // Builds the analytics parameters from the current request by converting it to JSON and
        // then to a map.
        return JSON.jsonToDefaultMap(viewModel.converter.toAnalyticsPageParams(viewModel.request))
    }

    override fun getPageName() = "Category"

    override fun getStatusBarColorRes(): Int {
        return R.color.green50
    }

    override fun isStatusBarLightTheme(): Boolean {
        return false
    }

    override fun getBottomBarAppearance(): BarAppearance {
        return BarAppearance.VISIBLE
    }

    companion object {
        /**
         * Request code for the diagnostics activity, matched in onModalActivityResult.
         */
        private const val ID_REQUEST_DIAGNOSTICS = 3561
        /**
         * Argument key that onResume checks once, removes, and answers with a refresh.
         */
        const val ARG_RESET_SEARCH = "ARG_RESET_SEARCH"
    }
}
