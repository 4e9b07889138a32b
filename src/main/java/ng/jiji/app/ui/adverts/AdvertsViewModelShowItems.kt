/*
 * Turns one search result into the ordered rows of the adverts screen and pushes them, with the
 * filter bar and header values, into the view model's UI state. The rows go in this order: banners
 * carousel, price valuation promo, top selection blocks, quick-filter bar, results count,
 * display-style row, adverts, and a loading or error row. The adverts section also takes extended
 * groups, in-list filter suggestions and sponsored ads placed at intervals. After the single
 * update of `_uiState`, a filter named by `pendingOpenFilter` may be opened, and that field is
 * then cleared.
 */
package ng.jiji.app.ui.adverts

import android.content.res.Resources

import kotlinx.coroutines.flow.update

import ng.jiji.app.api.model.response.SearchAdsResponse
import ng.jiji.app.api.response.CategoryBanner
import ng.jiji.app.config.Flags
import ng.jiji.app.monetize.AdsSource
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.adapter.advert.AdvertItem
import ng.jiji.app.pages.base.adapter.sponsored_ads.SponsoredAdItem
import ng.jiji.app.pages.base.adapter.state_view.StateViewItem
import ng.jiji.app.ui.adverts.filters.QuickFilterItem
import ng.jiji.app.ui.adverts.filters.SearchRequest
import ng.jiji.app.ui.adverts.filters.SearchTimePeriod
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.bl_entities.ad.AdItem
import ng.jiji.bl_entities.filters.FilterParams
import ng.jiji.bl_entities.filters.SortOrder
import ng.jiji.categories.entities.Category
import ng.jiji.regions.entities.Region

internal fun AdvertsViewModel.showItems(
    style: String,
    bannersCarousel: List<CategoryBanner>?,
    priceValueationAvailable: Boolean,
    topSelectionFilters: List<AdvertsItem.TopSelectionItem>?,
    allFilters: List<FilterParams>?,
    timePeriods: List<SearchTimePeriod>?,
    sortOrders: List<SortOrder>?,
    request: SearchRequest,
    adsListing: List<AdItem>,
    extendedAds: List<AdvertsViewModel.ExtendedAds>,
    totalAdsFound: Int?,
    internalSuggests: List<SearchAdsResponse.InternalSuggest>?,
    adsSources: List<AdsSource>,
    loading: BaseViewModel.Loading,
    afterLoading: Boolean,
    categoriesAdsCounts: Map<Int, Int>?,
    category: Category?,
    regionsAdsCounts: Map<Int, Int>?,
    region: Region?,
    filtersLoadingError: Boolean,
    contentUrl: String?,
    displayStyle: String?
) {
    // Columns per row: `gridColumnsCount` for "gallery" and 1 for any other style. The value also
    // scales the spacing of sponsored ads below.
    val spanSize = when (style) {
        "gallery" -> gridColumnsCount
        "list" -> 1
        else -> 1
    }

    // Rows are appended in screen order, so moving a block changes where it appears.
    val items = mutableListOf<Item>()

    // Stays null when `allFilters` is null. No filter bar is added then, and the UI state gets an
    // empty filter list.
    var quickFilters: MutableList<QuickFilterItem>? = null

    // Banners carousel
    bannersCarousel?.let { banners ->
        // берём позицию карусели
        val bannerPos =
            banners.indexOfFirst { (it.position ?: -1) >= 0 }.coerceAtLeast(0)

        // The carousel loops only with more than three banners: four banners loop, three do not.
        val scrollNext = banners.size > 3
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels

        items += AdvertsItem.BannersCarousel(
            banners = banners,
            selectedIndex = bannerPos,
            isLooped = scrollNext,
            screenWidth = screenWidth,
        )
    }


    // Price valuation
    val hasPriceValuationFeature = !priceValueationAvailable.not()
            && bannersCarousel?.isNotEmpty() != true
            && Flags.isActive("app_price_valuation")

    if (hasPriceValuationFeature) {
        items.add(AdvertsItem.PriceValuationPromo)
    }

    // Top selection
    if (showTopSelectionBlock) {
        // Each top selection block is copied with the values that the current request already
        // selects. Both variants are handled the same way.
        topSelectionFilters
            ?.map { filter ->
                val selectedValues =
                    filtersManager.findActiveTopSelectionValues(filter, request)
                when (filter) {
                    is AdvertsItem.TopSelectionItem.Texts ->
                        filter.copy(chosenValues = selectedValues)
                    is AdvertsItem.TopSelectionItem.Icons ->
                        filter.copy(chosenValues = selectedValues)
                }
            }
            ?.let(items::addAll)
    }

    // Filters

    // Header filters list
    if (allFilters != null) {
        // Only header filters are kept, and any the converter cannot turn into a quick filter
        // (null) are dropped.
        quickFilters = allFilters
            .filter { it.isForHeader }
            .mapNotNull { converter.toQuickFilter(it, request, configParams, timePeriods, sortOrders, newFilterLook = newFilterLook) }
            .toMutableList()
    }

    // Period filter
    val periodFilter: QuickFilterItem.SearchPeriod? =
        timePeriods?.let {
            converter.toTimePeriodFilter(
                configParams.periodParamName,
                it,
                request.period
            )
        }

    // Sort filter
    val sortOrderFilter =
        sortOrders?.let {
            converter.toSortOrderFilter(
                configParams.sortParamName,
                it,
                request.sort
            )
        }

    // Filters
    val filtersCount = request.filtersCount()
    if (quickFilters != null) {

        // Period filter
        if (periodFilter != null) {
            // In the new look, period and sort go into the filter bar. In the old look they go
            // into the display-style row instead.
            if (newFilterLook) {
                quickFilters.add(periodFilter)
            }
        }

        // Sort order filter
        if (sortOrderFilter != null) {
            if (newFilterLook) {
                quickFilters.add(sortOrderFilter)
            }
        }

        // Категории
        converter.toCategoryFilter(
            categoriesAdsCounts,
            category,
            fixedTopCategoryId
        )?.let {
            // Category is inserted at index 0 and region at index 0 after it. The bar therefore
            // reads region, category, header filters, then period and sort.
            quickFilters.add(0, it)
        }

        // Регионы
        val categoryId = request.categoryId
        quickFilters.add(
            0, QuickFilterItem.RegionFilter(
                categoryId = categoryId,
                regionsAdsCounts = regionsAdsCounts,
                selectedRegion = region,
            )
        )

        // показывать бар с фильтрами
        items.add(
            converter.toQuickFiltersItem(
                filters = quickFilters,
                loadingError = filtersLoadingError,
                activeFiltersCount = filtersCount,
                newLook = newFilterLook
            )
        )
    }

    // Ads count info
    if (adsListing.isNotEmpty() || extendedAds.isEmpty()) {
        totalAdsFound?.let {
            val regionName = region?.name
            val categoryName = category?.name
            items.add(
                AdvertsItem.ListingResultsInfo(
                    it,
                    regionName,
                    categoryName,
                )
            )
        }
    }

    // Ads list style
    if (adsListing.isNotEmpty() || extendedAds.isNotEmpty() || (!newFilterLook && totalAdsFound == 0)) {
        // Carries the sort and period filters only in the old look. In the new look they are
        // already in the filter bar.
        items.add(
            AdvertsItem.DisplayStyleItem(
                style,
                if (newFilterLook) null else sortOrderFilter,
                if (newFilterLook) null else periodFilter,
            )
        )
    }

    // Adverts
    val advertsItems: MutableList<Item> =
        adsListing
            .map { converter.toAdvert(it, style, adViewsTracker.isViewedAdvert(it.id)) }
            .toMutableList()

    // extra lists
    extendedAds
        .forEach { extended ->
            advertsItems += extended.extendInfo
            // Each extended group adds its info row, then its ads converted like the main listing,
            // after the main adverts.
            extended.ads.mapTo(advertsItems) { converter.toAdvert(it, style, adViewsTracker.isViewedAdvert(it.id)) }
        }

    // Inlist filters
    if (inListFiltersEnabled && internalSuggests != null) {
        internalSuggests
            .forEach {
                // Suggestions are inserted in list order, so each earlier insert shifts the later
                // positions. A position equal to or past the current size is skipped.
                if(it.pos < advertsItems.size) {
                    advertsItems.add(it.pos, converter.toInListFilter(it))
                }
            }
    }

    adsSources
        .forEach {
            // A null `start` or `period` throws here.
            var adSourcePos: Int = it.start!!
            // The step is counted in adverts and never falls below 4. For example, period 5 with
            // two columns gives a step of 10.
            val adSourceStep = (it.period!! * spanSize).coerceAtLeast(4)
            var columnNumber = 0
            // For "admob_web" the start is also scaled by columns, so a start of 2 with two
            // columns becomes 4.
            if (it.source == "admob_web") {
                adSourcePos *= spanSize
            }
            var i = 0
            // `columnNumber` counts only `AdvertItem` rows. A sponsored item is inserted before
            // the advert whose count equals `adSourcePos`, and `i` skips past it so that advert is
            // not counted twice. The next target is `adSourcePos + step + 1`. For example, start 2
            // and step 10 give targets 2, 13, 24. The target advances even when no sponsored item
            // is produced.
            while (i < advertsItems.size) {
                val index = i
                if (advertsItems[index] is AdvertItem) {
                    if (columnNumber == adSourcePos) {
                        val sponsoredAd =
                            sponsoredAdsManager.getAd(it, adSourcePos)
                        val sponsoredAdItem = converter.toSponsoredAdItem(
                            it, adSourcePos, style, contentUrl, sponsoredAd
                        )
                        if (sponsoredAdItem != null) {
                            advertsItems.add(index, sponsoredAdItem)
                            i++
                        }
                        adSourcePos += adSourceStep + 1
                    }
                    ++columnNumber
                }
                i++
            }
        }
    items.addAll(advertsItems)

    // Connection View
    var hasNoAds = false
    // With no loading and no connection error, the empty flag is set only for zero results, no
    // extended groups and non-blank search text. Otherwise a state row is appended after the
    // adverts.
    if (loading == BaseViewModel.Loading.NONE && _viewState.value.error != BaseViewModel.Error.NO_CONNECTION) {
        totalAdsFound?.let {
            hasNoAds = it == 0 && extendedAds.isEmpty() && !request.text.isNullOrBlank()
        }
    } else {
        items.add(
            StateViewItem(
                loading = loading,
                error = _viewState.value.error,
            )
        )
    }

    // Push ui state
    _uiState.update { state ->
        state.copy(
            displayStyle = displayStyle,
            columnsCount = spanSize,
            newFilterLook = newFilterLook,
            searchBarText = request.text,
            isBookmarked = request.subscriptionId > 0,
            categoryTitle = category?.name,
            filters = quickFilters ?: emptyList(),
            items = items,
            isEmpty = hasNoAds,
            selectedFiltersCount = filtersCount,
            isFromAuction = fromAuction,
        )
    }

    // Показать выбор фильтра по слагу
    if (afterLoading && pendingOpenFilter != null) {
        // Only Select and MultiSelect filters match by slug. The lookup runs after the UI state
        // push, so the opened filter comes from the list just shown.
        val pendingSlugFilter = quickFilters?.find {
            (it is QuickFilterItem.Select && it.slug == pendingOpenFilter) ||
                    (it is QuickFilterItem.MultiSelect && it.slug == pendingOpenFilter)
        }
        if (pendingSlugFilter != null) {
            onFilterClick(pendingSlugFilter)
        }
        // Cleared whether or not a match was found, so each pending slug is tried once after
        // loading.
        pendingOpenFilter = null
    }
}
