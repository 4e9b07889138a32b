package ng.jiji.app.ui.auctions

import android.util.Range
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ng.jiji.analytics.events.IEventsLogger
import ng.jiji.analytics.impressions.ListingCTRTracker
import ng.jiji.app.R
import ng.jiji.app.api.model.response.AuctionFiltersResponse
import ng.jiji.app.api.model.response.AuctionTab
import ng.jiji.app.config.ConfigProvider
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.launch
import ng.jiji.app.pages.pickers.select.MultiSelectFilterActivityContract
import ng.jiji.app.ui.adverts.filters.QuickFilterItem
import ng.jiji.app.ui.adverts.filters.SearchRequest
import ng.jiji.app.ui.auctions.adapter.AuctionsItem
import ng.jiji.app.ui.base.adapter.Action
import ng.jiji.regions.providers.IRegionsProvider
import org.json.JSONArray

class AuctionsViewModel(
    private val ctrTracker: ListingCTRTracker,
    private val regionsProvider: IRegionsProvider,
    private val eventLogger: IEventsLogger,
    private val configProvider: ConfigProvider,
    private val preEmptivePositionToEnd: Int,
) : BaseViewModel() {
    /**
     * While null, parent and child filter lookups find nothing, so no dependent filter is reset.
     */
    private var filters: List<AuctionFiltersResponse.Filter>? = null
    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    private var request: SearchRequest = SearchRequest()
    private var tab: String? = null

    fun onTabClick(auctionTab: AuctionTab) {
        // Clicking the tab already shown does not start a new search.
        if (tab == auctionTab.value) return
        tab = auctionTab.value
        searchFirst()
    }

    fun onAction(action: Action) {
        when (action) {
            is FilterAction.RegionChanged -> {
                // A cleared region becomes id 0, and the same value is stored as the user's
                // default region.
                request.regionId = action.region?.id ?: 0
                regionsProvider.setUserDefaultRegionId(action.region?.id ?: 0)
                // Only a positive region id counts as a chosen filter for analytics.
                trackFilterChosen("region_id", action.region?.id?.takeIf { it > 0 } != null)
                searchFirst()
            }
            is FilterAction.RangeFilterPicked -> {
                // The range picker returns a whole request, which replaces the current one rather
                // than merging into it.
                request = action.request
                trackFilterChosen(action.name ?: "range", action.min != null || action.max != null)
                searchFirst()
            }
            is FilterAction.SelectFilterPicked -> {
                // An id of -1 stands for "no value chosen".
                val value = action.value?.takeIf { it.id != -1 }
                trackFilterChosen(action.name, value != null)
                request.addFilter(action.name, value?.name)
                // Changing a parent filter resets its dependent filter.
                filters?.find { it.parentSlug == action.name }
                    ?.let { request.addFilter(it.slug, null) }
                searchFirst()
            }
            is FilterAction.MultiSelectFilterPicked -> {
                // Several values are stored as one JSON array string. An empty or null list stores
                // null, which clears the filter.
                request.addFilter(
                    action.name,
                    action.values
                        ?.takeIf { it.isNotEmpty() }
                        ?.map { it.name }
                        ?.let { JSONArray(it).toString() },
                )
                trackFilterChosen(action.name, !action.values.isNullOrEmpty())
                searchFirst()
            }
            is FilterAction.SortFilterChanged -> {
                request.sort = action.filter.value?.slug
                eventLogger.log(
                    ng.jiji.analytics.events.Event.AuctionSelectSortOrder(29, 6, request.sort ?: "")
                )
                searchFirst()
            }
        }
    }

    fun onHowToBuyClick() {
        configProvider.prefs.run {
            // A null or empty video id sends no event.
            howToBuyAtAuctionVideoId?.takeIf { it.isNotEmpty() }
                ?.let { videoId -> ShowHowToBuyActivity(videoId) }
                ?.run(::event)
        }
    }

    fun onItemDisplayed(position: Int, total: Int) {
        // Loading more is considered only at two exact positions. With total 20 and
        // preEmptivePositionToEnd 5, that is position 15 (ahead of the end) and position 19 (the
        // last item).
        val isInPreLoadZone = position == total - preEmptivePositionToEnd
        val isLast = position == total - 1
        if (!isInPreLoadZone && !isLast) return
        launch(Dispatchers.Default) {
            // The actor completes this deferred with its answer, so the coroutine suspends off the
            // main thread until it decides whether another page is needed.
            val result = CompletableDeferred<Boolean>()
            safeUpdate(AuctionsActor.GetShouldLoadMore(result))
            if (result.await()) onLoadMore()
        }
    }

    fun onBidDialogTimerFinished(guid: String, status: String) {
        // The dialog is marked finished only when the status matches the tab now shown.
        if (status == tab) {
            _uiState.update { it.copy(bidDialogFinished = true) }
        }
    }

    fun onVisibleItemsChanged(visibleRange: Range<Int>, scrollControlledByUser: Boolean) {
        val items = _uiState.value.items
        // Range bounds are inclusive while subList's end is exclusive, hence upper + 1. The check
        // keeps both ends inside the current list, which may have changed since the range was
        // measured.
        if (visibleRange.lower >= 0 && visibleRange.upper < items.size) {
            items.subList(visibleRange.lower, visibleRange.upper + 1)
                .filterIsInstance<AuctionsItem>()
                .mapNotNull {
                    (it as? AuctionsItem.AuctionFull)?.auction
                        ?: (it as? AuctionsItem.AuctionCompact)?.auction
                }
                .let { ctrTracker.trackVisibleAds(it, scrollControlledByUser) }
        }
    }

    private fun onMultiSelectClick(multiSelect: QuickFilterItem.MultiSelect) {
        launch(Dispatchers.Default) {
            val filter = filters?.find { it.slug == multiSelect.slug }
            // Values are fetched only when none came with the item. A failed fetch shows a
            // connection error and stops.
            val select = if (multiSelect.possibleValues.isNotEmpty()) {
                multiSelect
            } else {
                val loaded = loadFilterValues(multiSelect.slug)
                    ?: return@launch showMessage(R.string.connection_error)
                multiSelect.copy(possibleValues = loaded)
            }
            // Keep only the selected values that are among the possible ones.
            select.values?.map { v -> v.name }?.toSet()?.let { selectedNames ->
                select.values = select.possibleValues.filter { selectedNames.contains(it.name) }.toSet()
            }

            // With no possible values, the user is asked to pick the parent filter first.
            if (select.possibleValues.isEmpty()) {
                val parent =
                    select.parentFilterSlug?.let { slug -> filters?.find { it.slug == slug } }
                event(
                    ShowMessageChooseParentFilter(
                        filterLabel = select.label,
                        parentLabel = parent?.label,
                    )
                )

            } else if (select.possibleValues.size <= 6) {
                // Short lists are shown in a dialog, longer ones open a separate screen.
                event(ShowMultiSelectDialog(select))

            } else {
                val selectedFilter = filter!!
                event(
                    OpenMultiSelectActivity(
                        input = MultiSelectFilterActivityContract.Input(
                            filterId = selectedFilter.slug.hashCode(),
                            filterSlug = selectedFilter.slug,
                            filterLabel = selectedFilter.label,
                            filterPlacement = selectedFilter.placeholder,
                            possibleValues = select.possibleValues,
                            selectedValues = select.values,
                        ),
                    ),
                )
            }
        }
    }

    private fun onSelectClick(select: QuickFilterItem.Select) {
        launch(Dispatchers.Default) {
            // An empty list triggers a fetch, and a failed fetch ends with a connection error.
            val possibleValues = select.possibleValues.ifEmpty {
                loadFilterValues(select.slug) ?: return@launch showMessage(R.string.connection_error)
            }
            event(ShowSelectDialog(select.copy(possibleValues = possibleValues)))
        }
    }

    private fun trackFilterChosen(filterName: String, hasValue: Boolean) {
        // A chosen value logs every current filter, while a cleared one logs only the filter's
        // name.
        if (hasValue) {
            eventLogger.log(
                ng.jiji.analytics.events.Event.AuctionUseDropDownFilter(
                    29,
                    6,
                    request.filters.toList(),
                )
            )
        } else {
            eventLogger.log(
                ng.jiji.analytics.events.Event.AuctionCancelDropDownFilter(
                    29,
                    6,
                    filterName,
                )
            )
        }
    }
}
