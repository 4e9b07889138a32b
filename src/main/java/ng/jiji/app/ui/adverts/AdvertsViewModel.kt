/*
 * Drives a search listing. A SearchRequest holds the query and filters, and most user actions edit
 * it and call searchFirst(). searchFirst() resets paging and the CTR listing and reloads both the
 * filter data and page one of ads in separate coroutines. Each load ends by calling showItems,
 * which passes the current filter data, ads and loading state to the showItems overload with named
 * parameters. Later pages load as the list nears its end and carry the listing id the server
 * returned. Dialogs, activities, deep links and scrolling are requested from the page through
 * Event objects, and the top-level functions after the class report subscription errors or refresh
 * the list.
 */
package ng.jiji.app.ui.adverts

import android.net.Uri
import ng.jiji.app.R
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ng.jiji.analytics.events.IEventsLogger
import ng.jiji.analytics.impressions.ListingCTRTracker
import ng.jiji.app.api.ApiCrm
import ng.jiji.app.api.DeepLinkSource
import ng.jiji.app.api.JijiApi
import ng.jiji.app.api.model.response.SearchAdsResponse
import ng.jiji.app.api.model.response.SearchSuggestResponse
import ng.jiji.app.api.response.CategoryBanner
import ng.jiji.app.config.AppPreferences
import ng.jiji.app.config.ConfigProvider
import ng.jiji.app.config.Flags
import ng.jiji.app.config.UserRestrictionsManager
import ng.jiji.app.managers.adcontacts.AdItemReferral
import ng.jiji.app.monetize.SponsoredAdsManager
import ng.jiji.app.net.retrofit.NetworkResult
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.launch
import ng.jiji.app.pages.base.adapter.advert.AdvertItem
import ng.jiji.app.pages.base.adapter.sponsored_ads.SponsoredAdItem
import ng.jiji.app.pages.pickers.select.MultiSelectFilterActivityContract
import ng.jiji.app.pages.pickers.select.SelectFilterActivityContract
import ng.jiji.app.presentation.AppHint
import ng.jiji.app.storage.RegionsProvider
import ng.jiji.app.storage.UserHistory
import ng.jiji.app.trackers.IAdvertViewsTracker
import ng.jiji.app.ui.advert.AdvertFragment
import ng.jiji.app.ui.adverts.filters.FilterValue
import ng.jiji.app.ui.adverts.filters.QuickFilterItem
import ng.jiji.app.ui.adverts.filters.SearchRequest
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.bl_entities.ad.AdItem
import ng.jiji.bl_entities.fields.IFieldValue
import ng.jiji.bl_entities.filters.AdsListingSortParams
import ng.jiji.bl_entities.filters.ITopSelectionValue
import ng.jiji.categories.entities.Category
import ng.jiji.categories.providers.ICategoriesProvider
import ng.jiji.regions.entities.Region
import ng.jiji.regions.providers.IRegionProvider
import android.util.Range
import ng.jiji.utils.interfaces.Status
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

/**
 * The listing of ads for a search: loads the filters and the pages of ads for [request], keeps the
 * quick filters, top selection, suggestions and saved-search state, and tells the page what to
 * open through events.
 */
class AdvertsViewModel @Inject constructor(
    configProvider: ConfigProvider,
    val api: JijiApi,
    private val apiCrm: ApiCrm,
    val filtersManager: FiltersManager,
    private val eventsManager: IEventsLogger,
    val adViewsTracker: IAdvertViewsTracker,
    private val categoryProvider: ICategoriesProvider,
    private val regionProvider: IRegionProvider,
    private val ctrTracker: ListingCTRTracker,
    val sponsoredAdsManager: SponsoredAdsManager,
    val converter: AdvertsConverter,
    private val regionsProvider: RegionsProvider,
    private val appPreferences: AppPreferences,
    val searchQueryHistory: UserHistory,
    private val restrictionsManager: UserRestrictionsManager,
) : BaseViewModel() {

    /**
     * The state the page renders, including the items list that onVisibleItemsChanged and
     * onTopSelectionFilterClick read back.
     */
    data class UiState(
        val displayStyle: String? = null,
        val columnsCount: Int = 1,
        val newFilterLook: Boolean = false,
        val searchBarText: String? = null,
        val isBookmarked: Boolean = false,
        val categoryTitle: String? = null,
        val filters: List<QuickFilterItem> = emptyList(),
        val items: List<Item> = emptyList(),
        val isEmpty: Boolean = false,
        val selectedFiltersCount: Int = 0,
        val isFromAuction: Boolean = false,
    )

    /** Ads found outside the search (a wider region or category), shown below its results. */
    data class ExtendedAds(val extendInfo: AdvertsItem.ExtendInfo, val ads: List<AdItem>)

    /**
     * Without overrideWebviewTitle the page keeps its own title for the opened link.
     */
    data class OpenDeeplink(val url: String, val source: DeepLinkSource?, val overrideWebviewTitle: String? = null) : Event
    data class OpenFilters(val request: SearchRequest, val fixedTopCategoryId: Int?) : Event
    /**
     * Asks the page to scroll to an item position with a pixel offset, animated only when smooth
     * is true.
     */
    data class ScrollToPosition(val position: Int, val offset: Int, val smooth: Boolean) : Event
    data class ShowSelectDialog(val item: QuickFilterItem.Select) : Event
    data class OpenSelectActivity(val params: SelectFilterActivityContract.Input) : Event
    data class ShowMultiSelectDialog(val item: QuickFilterItem.MultiSelect) : Event
    data class OpenMultiSelectActivity(val params: MultiSelectFilterActivityContract.Input) : Event
    data class ShowSortOrderDialog(val item: QuickFilterItem.Sort) : Event
    data class ShowSearchPeriodDialog(val item: QuickFilterItem.SearchPeriod) : Event
    data class OpenRegionSelection(val item: QuickFilterItem.RegionFilter) : Event
    data class OpenCategoryFilterActivity(val item: QuickFilterItem.CategoryFilter) : Event
    /**
     * filterParamsJson is the filter's definition as built by filterJson.
     */
    data class OpenPriceFilterActivity(val item: QuickFilterItem.PriceRange, val filterParamsJson: String) : Event
    data class OpenRangeFilterActivity(val item: QuickFilterItem.Slider, val filterParamsJson: String) : Event
    /**
     * Carries whether the latest scroll came from the user.
     */
    data class AllowSearchBarSwapToFilters(val allow: Boolean) : Event
    data class ShowAppHint(val hint: AppHint) : Event
    data class ShowMessageChooseParentFilter(val parentFilterTitle: String?) : Event
    data class ShowSubscribed(val added: Boolean, val count: Int) : Event
    data class ShowSearchSuggestions(val suggestions: List<SearchSuggestResponse.Suggest>) : Event
    class HideSearchSuggestions : Event
    object ShowAgeConfirmation : Event

    internal val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asLiveData()

    /**
     * Most handlers change this object in place and then call searchFirst(); onNewSearchRequest,
     * onRangeFilterPicked and onStartOverSearchClick replace it.
     */
    var request: SearchRequest = SearchRequest()
    /**
     * Supplies the sort orders when no filter data has loaded, and goes into every filter and
     * search-URL request.
     */
    internal val configParams: AdsListingSortParams = configProvider.prefs.listingParams
    val newFilterLook: Boolean = Flags.isActive("app_new_filters")
    internal val inListFiltersEnabled: Boolean = Flags.isActive("app_in_list_filters")
    internal val showTopSelectionBlock: Boolean = true
    /**
     * Set by the page through setGridColumnsCount.
     */
    internal var gridColumnsCount = 2
    /**
     * The top category of the category the listing opened with. Clearing the category filter falls
     * back to it rather than to 0.
     */
    internal var fixedTopCategoryId: Int? = null
    internal var fromAuction = false
    internal var pendingOpenFilter: String? = null
    internal var displayedSearchSuggestions: List<SearchSuggestResponse.Suggest>? = null
    internal var searchHasFocus = false

    /**
     * Falls back to "list" when nothing is stored or the stored value is null.
     */
    private var displayStyle: String = appPreferences.restoreString(PREF_STYLE, "list") ?: "list"
    /**
     * Replaced only by a successful filter load, so a failed load keeps the previous data;
     * onCategoryChanged sets it to null.
     */
    private var filtersData: ng.jiji.app.pages.search_filters.FilterDynamicData? = null
    private var filtersLoadingError = false
    private var ads: List<AdItem> = emptyList()
    private var extendedAds: List<ExtendedAds> = emptyList()
    private var internalSuggests: List<SearchAdsResponse.InternalSuggest>? = null
    /**
     * The next page to request: 1 after searchFirst, then one higher after each successful load.
     */
    private var page = 1
    /**
     * Turns false once a page comes back with no ads, which stops further loads until searchFirst.
     */
    private var canLoadMore = true
    /**
     * Null for page one; then the X-Listing-ID header of the latest response that had one.
     */
    private var listingId: String? = null
    /**
     * These jobs are kept so a newer search, filter load or suggestion query can cancel the
     * running one.
     */
    private var listJob: Job? = null
    private var filtersJob: Job? = null
    private var searchJob: Job? = null
    /**
     * A pair of list position and pixel offset, applied once by onItemListDisplayed.
     */
    private var initialListPosition: Pair<Int, Int>? = null

    override fun onCreateViewModel(arguments: HashMap<String, String>?) {
        super.onCreateViewModel(arguments)
        // A deep link that fails to parse is ignored and the default request stays.
        arguments?.get(ARG_DEEPLINK)?.let { link ->
            runCatching { converter.fromDeepLink(Uri.parse(link)) }.getOrNull()?.let { request = it }
        }
        fromAuction = arguments?.get(ARG_SOURCE) == SOURCE_AUCTION
        pendingOpenFilter = arguments?.get(ARG_OPEN_FILTER)
        // With no region in the request, the user's default region is used.
        if (request.regionId <= 0) request.regionId = regionsProvider.userDefaultRegionId
        fixedTopCategoryId = request.categoryId.takeIf { it > 0 }?.let { categoryProvider.getTopCategoryIdNullable(it) }
        // Loads run as soon as the view model is created, before any page action.
        searchFirst()
    }

    /**
     * Null when the id is 0 or lower, or when the lookup throws.
     */
    private fun category(): Category? =
        request.categoryId.takeIf { it > 0 }?.let { runCatching { categoryProvider.getCategory(it) }.getOrNull() }

    private fun region(): Region? =
        request.regionId.takeIf { it > 0 }?.let { runCatching { regionProvider.getRegion(it) }.getOrNull() }

    /** Starts the search over: filters and first page of ads. */
    private fun searchFirst() {
        // Clears every paging field before the reload, so ads from the old search are not mixed
        // with the new ones.
        listJob?.cancel()
        // a cancelled load never reaches its own setLoading(NONE), which would hold back loadPage()
        setLoading(Loading.NONE)
        ads = emptyList()
        extendedAds = emptyList()
        page = 1
        canLoadMore = true
        listingId = null
        // The old listing is closed with false here, whereas onNavigateToNextPage closes it with
        // true. A new listing then starts with the analytics page parameters wrapped in a
        // one-element JSONArray.
        ctrTracker.finishListing(false)
        ctrTracker.startNewListing("listing", converter.toAnalyticsPageParams(request).let { JSONArray().put(it) })
        loadFilters()
        loadPage()
    }

    private fun loadFilters() {
        // Only the latest filter load may write filtersData.
        filtersJob?.cancel()
        filtersJob = launch {
            val response = filtersManager.loadFilters(request, configParams)
            // A failed load only sets the error flag and keeps any earlier filter data.
            if (response.status == Status.S_OK && response.result != null) {
                filtersData = response.result
                filtersLoadingError = false
            } else {
                filtersLoadingError = true
            }
            // The list is redrawn whether the load succeeded or failed.
            showItems(afterLoading = true)
        }
    }

    private fun loadPage() {
        // The guard stops a second request while a list load is running or after the last page.
        // searchFirst resets both beforehand, so its call always passes.
        if (!canLoadMore || loading == Loading.LIST) return
        setLoading(Loading.LIST)
        // Drawn once with the LIST loading state before the request starts.
        showItems()
        listJob = launch {
            val category = category()
            // Pages after the first append the page number: page 3 adds "&page=3", and page 1 adds
            // nothing.
            val url = converter.toSearchUrl(
                category?.slug, region()?.slug, request, configParams,
                appPreferences.restoreBoolean(PREF_ADULT, false),
            ).let { if (page > 1) "$it&page=$page" else it }
            val result = handleErrors(api.advertList(url, listingId))
            // Loading is cleared before the result is checked, so a failed page can be requested
            // again.
            setLoading(Loading.NONE)
            if (result is NetworkResult.Success) {
                val response = result.result
                // The server names the listing in a header; later pages send it back.
                listingId = result.headers["X-Listing-ID"] ?: listingId
                // Every ad of this request gets the same hash, taken from the request's string
                // form.
                val listHash = request.toString().hashCode()
                // Each ad's list position counts across pages: with 20 ads already loaded, the
                // third ad of the new page gets 22.
                val newAds = response.results.orEmpty().mapIndexed { i, ad ->
                    converter.toAdItem(ad, listingId, listHash, ads.size + i, page)
                }
                // Internal suggestions are taken only from the first page.
                if (page == 1) internalSuggests = response.internalSuggests
                ads = ads + newAds
                // An empty page ends paging; a page that fails leaves canLoadMore and page
                // unchanged.
                canLoadMore = newAds.isNotEmpty()
                // After the first successful page, page is 2, so non-blank search text is saved to
                // history once per search.
                page++
                if (page == 2 && request.text?.isNotBlank() == true) UserHistory.addSearchText(request.text)
            }
            showItems(afterLoading = true)
        }
    }

    /**
     * Topics without loaded filter data become null or empty, and the sort orders fall back to
     * configParams. Top-selection values the converter cannot map are dropped.
     */
    internal fun showItems(afterLoading: Boolean = false) {
        val data = filtersData
        showItems(
            style = displayStyle,
            bannersCarousel = data?.banners,
            priceValueationAvailable = data?.isPriceValuationAvailable ?: false,
            topSelectionFilters = data?.topSelection?.mapNotNull { converter.toTopSelection(it, newFilterLook = newFilterLook) },
            allFilters = data?.filters,
            timePeriods = data?.timePeriods,
            sortOrders = data?.sortOrders ?: configParams.sortOrders,
            request = request,
            adsListing = ads,
            extendedAds = extendedAds,
            totalAdsFound = data?.total,
            internalSuggests = internalSuggests,
            adsSources = emptyList(),
            loading = loading,
            afterLoading = afterLoading,
            categoriesAdsCounts = data?.categoriesAdsCounts,
            category = category(),
            regionsAdsCounts = data?.regionsAdsCounts,
            region = region(),
            filtersLoadingError = filtersLoadingError,
            contentUrl = null,
            displayStyle = displayStyle,
        )
    }

    fun setInitialListPosition(position: Pair<Int, Int>?) {
        initialListPosition = position
    }

    /**
     * The saved position is sent once, without animation, when the first non-empty list is
     * displayed; an empty list leaves it pending.
     */
    fun onItemListDisplayed(items: List<Item>) {
        initialListPosition?.let {
            if (items.isNotEmpty()) {
                event(ScrollToPosition(it.first, it.second, false))
                initialListPosition = null
            }
        }
    }

    fun setGridColumnsCount(count: Int) {
        gridColumnsCount = count
    }

    fun onConfigurationChanged() = showItems()

    fun onRefresh() = searchFirst()

    /**
     * Clears the error, reloads filters only if none have loaded, and retries the next page;
     * loadPage still applies its own guard.
     */
    override fun onRetry() {
        _viewState.update { it.copy(error = Error.NONE) }
        if (filtersData == null) loadFilters()
        loadPage()
    }

    fun onNewSearchRequest(newRequest: SearchRequest) {
        request = newRequest
        searchFirst()
    }

    /**
     * Choosing the current category again does nothing. A new category drops the old filter data,
     * so it isn't passed to showItems while the new filters load.
     */
    fun onCategoryChanged(category: Category) {
        if (category.id != request.categoryId) {
            request.categoryId = category.id
            filtersData = null
            searchFirst()
        }
    }

    /**
     * A null region becomes 0, and it is also saved as the user's default region.
     */
    fun onRegionChanged(region: Region?) {
        request.regionId = region?.id ?: 0
        regionsProvider.setUserDefaultRegionId(request.regionId)
        searchFirst()
    }

    /**
     * The picked request replaces the current one as a whole.
     */
    fun onRangeFilterPicked(filterParamName: String?, min: Long?, max: Long?, request: SearchRequest) {
        this.request = request
        searchFirst()
    }

    fun onSelectFilterPicked(paramName: String, value: IFieldValue?) {
        // A null value, or one whose id is -1, clears the filter; otherwise the value's name is
        // stored.
        val name = value?.takeIf { it.id != -1 }?.name
        if (name == null) request.filters.remove(paramName) else request.addFilter(paramName, name)
        // a parent value change drops the values of its dependent filters
        filtersData?.filters?.filter { it.parentSlug == paramName }?.forEach { request.filters.remove(it.name) }
        searchFirst()
    }

    fun onMultiSelectFilterPicked(paramName: String, values: Collection<IFieldValue>?) {
        // Values with id -1 or no name are left out. The others are stored as a JSON array string,
        // so A and B become ["A","B"], and an empty result clears the filter.
        val names = values?.filter { it.id != -1 }?.mapNotNull { it.name }.orEmpty()
        if (names.isEmpty()) request.filters.remove(paramName)
        else request.addFilter(paramName, JSONArray(names).toString())
        searchFirst()
    }

    /**
     * Only sort and search period change here; any other filter type returns without a new search.
     */
    fun onFilterValueChanged(filter: QuickFilterItem) {
        when (filter) {
            is QuickFilterItem.Sort -> request.sort = filter.value?.slug
            is QuickFilterItem.SearchPeriod -> request.period = filter.value?.slug
            else -> return
        }
        searchFirst()
    }

    /**
     * A select with no values asks the user to choose its parent filter first. Up to
     * MAX_DIALOG_VALUES values (6) open a dialog, and 7 or more open an activity. Slider and price
     * filters open only when their definition is found in the filter data.
     */
    fun onFilterClick(filter: QuickFilterItem) {
        when (filter) {
            is QuickFilterItem.Sort -> event(ShowSortOrderDialog(filter))
            is QuickFilterItem.SearchPeriod -> event(ShowSearchPeriodDialog(filter))
            is QuickFilterItem.RegionFilter -> event(OpenRegionSelection(filter))
            is QuickFilterItem.CategoryFilter -> event(OpenCategoryFilterActivity(filter))
            is QuickFilterItem.Select -> when {
                filter.possibleValues.isEmpty() -> event(ShowMessageChooseParentFilter(parentTitle(filter.parentFilterSlug)))
                filter.possibleValues.size <= MAX_DIALOG_VALUES -> event(ShowSelectDialog(filter))
                else -> event(OpenSelectActivity(SelectFilterActivityContract.Input(filter.slug, filter.label, filter.placeholder, filter.possibleValues, filter.value)))
            }
            is QuickFilterItem.MultiSelect -> when {
                filter.possibleValues.isEmpty() -> event(ShowMessageChooseParentFilter(parentTitle(filter.parentFilterSlug)))
                filter.possibleValues.size <= MAX_DIALOG_VALUES -> event(ShowMultiSelectDialog(filter))
                else -> event(OpenMultiSelectActivity(MultiSelectFilterActivityContract.Input(
                    filterId = filter.slug.hashCode(), filterSlug = filter.slug, filterLabel = filter.label,
                    filterPlacement = filter.placeholder, possibleValues = filter.possibleValues, selectedValues = filter.values,
                )))
            }
            is QuickFilterItem.Slider -> filterJson(filter.slug)?.let { event(OpenRangeFilterActivity(filter, it)) }
            is QuickFilterItem.PriceRange -> filterJson(filter.slug)?.let { event(OpenPriceFilterActivity(filter, it)) }
        }
    }

    /**
     * Null when there is no parent slug or no loaded filter has that name.
     */
    private fun parentTitle(parentSlug: String?): String? =
        parentSlug?.let { slug -> filtersData?.filters?.find { it.name == slug }?.title }

    /**
     * Returns null when the filter data lacks the slug. org.json drops a key whose value is null,
     * so an absent min or max bound leaves no key, while a bound with a null value gets JSON null.
     */
    private fun filterJson(slug: String): String? =
        filtersData?.filters?.find { it.name == slug }?.let { f ->
            JSONObject().put("name", f.name).put("title", f.title).put("input_type", f.inputType)
                .put("min", f.min?.let { JSONObject().put("filter_name", it.filterName).put("value", it.value ?: JSONObject.NULL) })
                .put("max", f.max?.let { JSONObject().put("filter_name", it.filterName).put("value", it.value ?: JSONObject.NULL) })
                .put("unit", f.unit).toString()
        }

    /**
     * Each quick filter maps to the request fields it controls; a slider clears both of its
     * bounds.
     */
    fun onQuickFilterClearClick(filter: QuickFilterItem) {
        val keys = when (filter) {
            is QuickFilterItem.Select -> setOf(filter.slug)
            is QuickFilterItem.MultiSelect -> setOf(filter.slug)
            is QuickFilterItem.Slider -> setOf(filter.slugMin, filter.slugMax)
            is QuickFilterItem.PriceRange -> setOf("price_min", "price_max")
            is QuickFilterItem.CategoryFilter -> setOf("category_id")
            is QuickFilterItem.RegionFilter -> setOf("region_id")
            is QuickFilterItem.Sort -> setOf("sort")
            is QuickFilterItem.SearchPeriod -> setOf("period")
        }
        var removed = false
        // Each key is cleared first, and only then is the result combined with `|| removed`. With
        // removed first, short-circuiting would skip the clearing once any key had been removed.
        // The search restarts only if at least one field held a value.
        for (k in keys) removed = when (k) {
            "price_min" -> (request.priceMin > 0).also { request.priceMin = 0 } || removed
            "price_max" -> (request.priceMax > 0).also { request.priceMax = 0 } || removed
            "category_id" -> (request.categoryId > 0).also { request.categoryId = fixedTopCategoryId ?: 0 } || removed
            "region_id" -> (request.regionId > 0).also { request.regionId = 0 } || removed
            "sort" -> (request.sort != null).also { request.sort = null } || removed
            "period" -> (request.period != null).also { request.period = null } || removed
            else -> (request.filters.remove(k) != null) || removed
        }
        if (removed) searchFirst()
    }

    fun onAllFiltersClick() = event(OpenFilters(request, fixedTopCategoryId))

    /**
     * A price range sets priceMin and priceMax, and an absent or non-numeric bound becomes 0. Any
     * other range stores only the bounds it has, under the name plus "__min" or "__max": a mileage
     * minimum of "1000" becomes mileage__min = "1000".
     */
    fun onInListFilterClicked(filterValue: FilterValue) {
        when (filterValue) {
            is FilterValue.Exact -> request.addFilter(filterValue.filterName, filterValue.value)
            is FilterValue.Multi -> request.addFilter(filterValue.filterName, JSONArray(filterValue.values).toString())
            is FilterValue.Range -> if (filterValue.filterName == "price" || filterValue.filterName == "price_range") {
                request.priceMin = filterValue.minValue?.toLongOrNull() ?: 0
                request.priceMax = filterValue.maxValue?.toLongOrNull() ?: 0
            } else {
                filterValue.minValue?.let { request.addFilter(filterValue.filterName + "__min", it) }
                filterValue.maxValue?.let { request.addFilter(filterValue.filterName + "__max", it) }
            }
        }
        searchFirst()
    }

    /**
     * A top-selection value with no filters does nothing.
     */
    fun onTopSelectionFilterClick(item: ITopSelectionValue) {
        val filters = item.filters ?: return
        // The value counts as active when any top-selection item lists it both as possible and as
        // chosen. A click on an active value clears each of its keys; otherwise each key is set.
        // So {"category_id":12} sets category 12 the first time and 0 once it is shown as chosen.
        val active = _uiState.value.items.filterIsInstance<AdvertsItem.TopSelectionItem>()
            .any { it.possibleValues.contains(item) && it.chosenValues.contains(item) }
        for (key in filters.keys()) {
            val value = filters.optString(key)
            when (key) {
                "category_id" -> request.categoryId = if (active) 0 else filters.optInt(key)
                "region_id" -> request.regionId = if (active) 0 else filters.optInt(key)
                "price_min" -> request.priceMin = if (active) 0 else filters.optLong(key)
                "price_max" -> request.priceMax = if (active) 0 else filters.optLong(key)
                "sort" -> request.sort = value.takeUnless { active }
                "period" -> request.period = value.takeUnless { active }
                "query" -> request.text = value.takeUnless { active }
                else -> if (active) request.filters.remove(key) else request.addFilter(key, value)
            }
        }
        searchFirst()
    }

    /**
     * The style is saved and the list redrawn, without reloading ads.
     */
    fun onDisplayStyleClick(style: String) {
        displayStyle = style
        appPreferences.storeString(PREF_STYLE, style)
        showItems()
    }

    /**
     * The click is recorded for CTR before the ad page opens with the ad's list position and
     * listing id.
     */
    fun onAdClick(ad: AdvertItem) {
        ctrTracker.trackAdClick(ad.ad)
        event(OpenPage(AdvertFragment.makePageRequest(ad.ad.id, "", AdItemReferral.DIRECT.name, ad.ad.listPosition, ad.ad.xListingID)))
    }

    fun onBannerClick(banner: CategoryBanner) = event(OpenDeeplink(banner.actionUrl, DeepLinkSource.IN_APP_PAGE))

    /**
     * Preloads when the displayed item is within PRELOAD_DISTANCE (5) of the end: with 40 items,
     * any position from 35 on starts the next page if none is loading.
     */
    fun onItemDisplayed(position: Int, total: Int, item: Item) {
        if (position >= total - PRELOAD_DISTANCE && canLoadMore && loading == Loading.NONE) loadPage()
    }

    /**
     * The visible range is inclusive at both ends, hence upper + 1 in subList: a range of 2 to 5
     * reports items 2, 3, 4 and 5, counting only ads. A range outside the current items reports
     * nothing, but the search-bar event is always sent.
     */
    fun onVisibleItemsChanged(visibleRange: Range<Int>, scrollControlledByUser: Boolean) {
        val items = _uiState.value.items
        if (visibleRange.lower >= 0 && visibleRange.upper < items.size) {
            ctrTracker.trackVisibleAds(items.subList(visibleRange.lower, visibleRange.upper + 1).filterIsInstance<AdvertItem>().map { it.ad }, true)
        }
        event(AllowSearchBarSwapToFilters(scrollControlledByUser))
    }

    /**
     * Opens the extend link of the first extended block that has one.
     */
    fun onExtendClicked() {
        extendedAds.firstOrNull { it.extendInfo.extendUrl != null }?.extendInfo?.extendUrl?.let { event(OpenDeeplink(it, DeepLinkSource.IN_APP_PAGE)) }
    }

    /**
     * The manager is told which source to prepare next and whether this item had no ad loaded.
     */
    fun onSponsoredAdWatched(item: SponsoredAdItem) {
        when (item) {
            is SponsoredAdItem.AdMobItem -> sponsoredAdsManager.prepareNextAd(item.adSource, item.ad == null)
            is SponsoredAdItem.FacebookAdItem -> sponsoredAdsManager.prepareNextAd(item.adSource, item.ad == null)
            else -> {}
        }
    }

    fun onPriceValuationClick() = event(OpenDeeplink(PRICE_VALUATION_LINK, DeepLinkSource.IN_APP_PAGE))

    /**
     * Ends the sponsored ads and closes the CTR listing before another page opens.
     */
    fun onNavigateToNextPage() {
        sponsoredAdsManager.finish()
        ctrTracker.finishListing(true)
    }

    fun onSearchChanged(text: String) {
        // Only the latest text's suggestion job keeps running.
        searchJob?.cancel()
        searchJob = launch { searchChangedSuspend(text) }
    }

    fun onSearchFocusChanged(hasFocus: Boolean) {
        searchHasFocus = hasFocus
        if (!hasFocus) event(HideSearchSuggestions())
    }

    /**
     * The pending suggestion job is cancelled and suggestions hidden before the search runs. Blank
     * text is stored as no text.
     */
    fun onSearchBarSearchClick(text: String) {
        searchJob?.cancel()
        event(HideSearchSuggestions())
        launch { searchBarSearchClickSuspend(text) }
        request.text = text.takeIf { it.isNotBlank() }
        searchFirst()
    }

    fun onSearchSuggestInCategoryClick(text: String, categoryId: Int) {
        request.text = text
        request.categoryId = categoryId
        searchFirst()
    }

    /**
     * A failed removal is ignored, and suggestions are then refreshed as for an empty query.
     */
    fun onSearchHistoryDeleteClick(text: String) {
        runCatching { searchQueryHistory.removeSearch(text) }
        onSearchChanged("")
    }

    fun onStartOverSearchClick() {
        // Starting over keeps only the region of the old request.
        request = SearchRequest().also { it.regionId = request.regionId }
        searchFirst()
    }

    fun toggleSubscribeClicked() {
        // The subscription toggle runs inside a launched coroutine, using the request's
        // subscriptionId.
        launch { toggleSubscribeClicked(request.subscriptionId, this) }
    }

    /**
     * MAX_DIALOG_VALUES is the largest number of values a dialog lists. PRELOAD_DISTANCE is how
     * many items before the end the next page starts loading.
     */
    companion object {
        const val ARG_DEEPLINK = "ARG_DEEPLINK"
        const val ARG_SOURCE = "ARG_SOURCE"
        const val ARG_OPEN_FILTER = "ARG_OPEN_FILTER"
        const val SOURCE_AUCTION = "auction"
        private const val PREF_STYLE = "listing_style"
        private const val PREF_ADULT = "adult_confirmed"
        private const val MAX_DIALOG_VALUES = 6
        private const val PRELOAD_DISTANCE = 5
        private const val PRICE_VALUATION_LINK = "jiji://content/price-valuation"
    }
}

/**
 * Shows the server's "message" field from the error body; when it is absent or empty, the
 * bad_request string is shown instead.
 */
internal fun onSubscribeAddError(vm: AdvertsViewModel): (NetworkResult.Error) -> Unit = { error ->
    val message = error.body?.optString("message")
    if (message.isNullOrEmpty()) vm.showMessage(R.string.bad_request) else vm.showMessage(message)
}

internal fun onSubscribeRemoveError(vm: AdvertsViewModel): (NetworkResult.Error) -> Unit = { error ->
    val message = error.body?.optString("message")
    if (message.isNullOrEmpty()) vm.showMessage(R.string.bad_request) else vm.showMessage(message)
}

/**
 * After a subscription is added, the page is asked to show the hint that points at the favourites
 * tab.
 */
internal fun onSubscribed(vm: AdvertsViewModel) = vm.event(AdvertsViewModel.ShowAppHint(AppHint.TAB_FAV))

/**
 * After unsubscribing, only the list is redrawn from the current data.
 */
internal fun onUnsubscribed(vm: AdvertsViewModel) = vm.showItems()
