package ng.jiji.app.ui.auctions

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ng.jiji.analytics.impressions.ListingCTRTracker
import ng.jiji.app.api.JijiApi
import ng.jiji.app.api.model.request.toQueryParams
import ng.jiji.app.api.model.response.AuctionFiltersResponse
import ng.jiji.app.api.model.response.AuctionTab
import ng.jiji.app.config.ConfigProvider
import ng.jiji.app.net.retrofit.NetworkResult
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.launch
import ng.jiji.app.trackers.IScreenViewsTracker
import ng.jiji.app.ui.adverts.AdvertsViewModel
import ng.jiji.app.ui.adverts.filters.SearchRequest
import ng.jiji.app.ui.adverts.filters.SearchRequestConverter
import org.json.JSONArray

class AuctionsViewModel(
    private val api: JijiApi,
    private val globalScreenViewsTracker: IScreenViewsTracker,
    private val configProvider: ConfigProvider,
    private val ctrTracker: ListingCTRTracker,
) : BaseViewModel() {

    private val converter = AuctionConverter()

    private val _uiState = MutableStateFlow(UiState())

    private var job: Job? = null

    var request: SearchRequest = SearchRequest()
        private set

    private var tab: String? = null

    private var nextUrl: String? = null

    private var filters: List<AuctionFiltersResponse.Filter>? = null

    private var totalFound: Int? = null

    private var totalPagesReceived = 0

    private var searchSuggestionsJob: Job? = null

    private var isTextSearch = false

    private suspend fun refreshFilters() {
        // Uses a separate request so the "tab" and "soon" keys never reach the user's request.
        val request = SearchRequest()
        request.categoryId = 29
        this.request.filters.forEach {
            request.addFilter(it.key, it.value)
        }
        request.filters["tab"] = tab
        request.filters["soon"] = "1"
        val params = SearchRequestConverter()
            .toGETParams(request, configProvider.prefs.listingParams)
            .map { Pair(it.first, it.second) }
            .toQueryParams()
        when (val result = api.auctionFilters(29, params)) {
            is NetworkResult.Success -> {
                // On failure the previous list is kept, so pruning may use filters from an earlier
                // search.
                filters = result.result.filters
            }
            else -> {}
        }
    }

    private fun searchFirst() {
        launch {
            safeUpdate(AuctionsActor.ClearAuctions)
        }
        totalFound = null
        totalPagesReceived = 0
        nextUrl = converter.toSearchUrl(request, tab)
        isTextSearch = !request.text.isNullOrBlank()

        searchSuggestionsJob?.cancel()
        searchSuggestionsJob = null
        _uiState.update { it.copy(showSearchSuggestions = false) }
        event(AdvertsViewModel.HideSearchSuggestions())

        val params = listOfNotNull(
            Pair("slug", "cars"),
            Pair("tab", tab),
            request.sort?.let { Pair("sort", it) },
        ).toMap()
        globalScreenViewsTracker.trackScreenView("Auctions", params)

        // Closes the previous listing before a new one starts, so impressions are not mixed.
        ctrTracker.finishListing(false)
        // Builds [["slug","cars"]].
        val bannerPageState = JSONArray().put(JSONArray().put("slug").put("cars"))
        ctrTracker.startNewListing("auctions", bannerPageState)

        showLoading(Loading.LIST, Error.NONE)
        showItems()

        // Read before auto-pruning, so filters that pruning later removes still block the tab
        // skip.
        val newFilters = request.hasFilters()
        // Cancels the previous search so its late results cannot overwrite this one.
        job?.cancel()
        job = launch(Dispatchers.Default) {
            val deferredItems = listOf(
                async { refreshFilters() },
                async { loadAuctionsPart2() },
                async { loadAuctionsPart3() },
            )
            // Pruning below needs the filter list, so all three loads must finish first.
            deferredItems.awaitAll()

            // Auto-prune: remove request filters whose keys are not
            // among the currently available filters
            filters?.let {
                // list keys of available filters
                val availableFields = it.mapNotNull { filter ->
                    listOf(
                        filter.slug,
                        filter.range?.min?.slug,
                        filter.range?.max?.slug,
                    ).filterNotNull()
                }.flatten()

                // remove filter from request - if key is not in the list of keys
                this@AuctionsViewModel.request.let { request ->
                    val filters = request.filters.filter { entry ->
                        availableFields.contains(entry.key)
                    }
                    // The map is rewritten only when at least one key was dropped.
                    if (filters.size != request.filters.size) {
                        request.filters.clear()
                        request.filters.putAll(filters)
                    }
                }
            }

            showLoading(Loading.NONE)

            // The combined auctions and tabs come from the actor, which completes this deferred.
            val (items, tabs) = CompletableDeferred<Pair<List<AuctionItem>, List<AuctionTab>>>()
                .let {
                    safeUpdate(AuctionsActor.GetAuctionsAndTabs(it))
                    it.await()
                }

            val newTabs = tabs
            // Skip to another tab only when the first page is empty and the user did not search by
            // text or set filters; otherwise the empty result is shown as is.
            if (isTextSearch || items.isNotEmpty() || newFilters) {
                // text search or main page is non-empty or filters active
                showItems()
            } else {
                // background search to skip to the next non-empty tab
                val currentTab = newTabs.find { it.value == tab }
                if (currentTab == null) {
                    showItems()
                } else {
                    val index = newTabs.indexOf(currentTab)
                    val nextTab = newTabs.filterIndexed { i, tab ->
                        i > index && tab.found > 0
                    }.firstOrNull()
                    if (nextTab == null) {
                        showItems()
                    } else {
                        // Each hop picks a tab with a nonzero count that comes after the current
                        // one in the tab list, then reruns the whole search on the main thread.
                        tab = nextTab.value
                        withContext(Dispatchers.Main) {
                            searchFirst()
                        }
                    }
                }
            }
        }
    }
}
