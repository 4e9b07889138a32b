/*
 * Runs an auction listing screen. It builds a search request from a deep link or screen arguments,
 * loads filters, bidding settings and pages of auctions, and turns user actions into events and
 * UiState updates. The auction list and tabs live in an AuctionsActor that takes events from one
 * channel in order; other code reads that data by sending an event that carries a
 * CompletableDeferred and awaiting it. searchFirst resets paging and starts the parallel loads,
 * searchNext fetches the page at nextUrl, and showItems hands a snapshot of the current fields to
 * showItemsAndUpdate. Socket messages and a timer set to the earliest status change feed more
 * events into the same channel until onCleared closes it.
 */
package ng.jiji.app.ui.auctions

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ng.jiji.analytics.events.IEventsLogger
import ng.jiji.analytics.impressions.ListingCTRTracker
import ng.jiji.app.api.JijiApi
import ng.jiji.app.api.model.request.AuctionFavoriteSaveRequest
import ng.jiji.app.api.model.response.AuctionBiddingSettings
import ng.jiji.app.api.model.response.AuctionFiltersResponse
import ng.jiji.app.api.model.response.SearchSuggestResponse
import ng.jiji.app.client.AuctionWebSocketClient
import ng.jiji.app.config.ConfigProvider
import ng.jiji.app.config.UserPreferences
import ng.jiji.app.net.time.TimeProvider
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.launch
import ng.jiji.app.provider.GsonProvider
import ng.jiji.app.trackers.IScreenViewsTracker
import ng.jiji.app.ui.adverts.filters.SearchRequest
import ng.jiji.bl_entities.filters.SortOrder
import ng.jiji.regions.providers.IRegionsProvider
import timber.log.Timber
import java.net.HttpURLConnection
import kotlinx.coroutines.withContext
import ng.jiji.app.R
import ng.jiji.app.UserAction
import ng.jiji.app.api.model.response.AuctionSettingsResponse
import ng.jiji.app.managers.ProfileManager
import ng.jiji.app.model.AuctionWebSocketMessage
import ng.jiji.app.net.retrofit.NetworkResult
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async
import ng.jiji.app.api.model.request.toQueryParams
import ng.jiji.app.api.model.response.AuctionTab
import ng.jiji.app.ui.adverts.AdvertsViewModel
import ng.jiji.app.ui.adverts.filters.SearchRequestConverter
import org.json.JSONArray
import ng.jiji.app.api.model.response.FilterValueId
import ng.jiji.utils.numbers.NumberRankFormat
import java.lang.reflect.Type
import kotlinx.coroutines.launch
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.api.model.request.queryOf
import ng.jiji.app.deeplinks.DeepLinkFactory
import ng.jiji.app.pages.search_history.SearchHistoryPageNew
import ng.jiji.bl_entities.fields.IFieldValue
import ng.jiji.analytics.events.Event
import ng.jiji.app.api.model.LotBidInfo
import ng.jiji.app.api.model.request.AuctionSubscribeRequest
import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import ng.jiji.analytics.events.Event as AnalyticsEvent
import ng.jiji.app.api.model.response.AuctionFiltersResponse.Filter
import ng.jiji.app.fields.FilterIconsProvider
import ng.jiji.app.ui.adverts.filters.QuickFilterItem
import ng.jiji.app.ui.auctions.adapter.AuctionsItem
import ng.jiji.bl_entities.fields.UnknownFieldValue
import android.util.Range
import ng.jiji.app.pages.pickers.select.MultiSelectFilterActivityContract
import ng.jiji.app.ui.base.adapter.Action
import kotlinx.coroutines.delay
import ng.jiji.app.api.PageRequest
import kotlinx.coroutines.flow.consumeAsFlow
import ng.jiji.app.pages.pickers.select.SelectFilterActivityContract
import ng.jiji.app.ui.base.adapter.Item

/**
 * Dependencies are injected; the view model is also passed as `this` to SearchSuggestionsUpdate,
 * NotifyMeShowItems, SubscribeToFilterResults, bidFromClick and makeBidCoroutine.
 */
class AuctionsViewModel @Inject constructor(
    private val auctionSocket: AuctionWebSocketClient,
    private val converter: AuctionConverter,
    internal val api: JijiApi,
    private val userPreferences: UserPreferences,
    internal val gson: GsonProvider,
    private val globalScreenViewsTracker: IScreenViewsTracker,
    private val ctrTracker: ListingCTRTracker,
    internal val regionsProvider: IRegionsProvider,
    internal val eventLogger: IEventsLogger,
    private val configProvider: ConfigProvider,
    internal val auctionPrefs: AuctionPrefs,
    private val serverTimeProvider: TimeProvider,
) : BaseViewModel() {

    companion object {
        const val ANALYTICS_PAGE_NAME = "Auctions"

        const val AMOUNT = "amount"
        const val AUCTION_PERCENT = "auction_percent"
        const val BALANCE_AMOUNT = "balance_amount"
        const val BID_AMOUNT = "bid_amount"
        const val SERVICE_TYPE = "service_type"

        const val ARG_DEEPLINK = "ARG_DEEPLINK"
        const val ARG_FROM_AUCTION = "ARG_FROM_AUCTION"
        const val POST_PARAMS = "post_params"

        const val PARAM_QUERY = "query"
        const val PARAM_SORT = "sort"
        const val PARAM_SLUG = "slug"
        const val PARAM_REGION_ID = "region_id"
        const val PARAM_PARENT_REGION_ID = "parent_region_id"
        const val PARAM_SOON = "soon"
        const val PARAM_TAB = "tab"
        const val SOON_1 = "1"

        const val SLUG_CARS = "cars"
        /**
         * The same values, 29 and 6, appear as literals in refreshFilters, onQuickFilterClick, the
         * sort order event and trackFilterChosen.
         */
        const val AUCTION_PARENT_CATEGORY = 6
        const val AUCTION_CATEGORY = 29
        const val UNKNOWN_SUBSCRIPTION_ID = Int.MAX_VALUE

        const val MAX_SUGGEST_COUNT = 3
        const val SHOW_HOW_TO_BUTTON_MAX_COUNT = 3

        private const val CATEGORY_CARS = 29
        private const val EMPTY_CATEGORY_ID = -1
        /**
         * When the socket is connected, this is added to the wait before a scheduled status update
         * in listenToAuctionStatusChanges.
         */
        private const val AUCTION_SOCKET_CONNECTED_TIMEOUT_MILLIS = 3000L
    }

    /**
     * Counts the pages received since the last searchFirst, which resets it to 0; each auction of
     * a page is stamped with the new count as its page.
     */
    private var totalPagesReceived: Int = 0
    /**
     * Set once in init from config, with 7 passed as the default; onItemDisplayed compares
     * positions against total minus this value.
     */
    private val preEmptivePositionToEnd: Int

    /**
     * The state is internal so the helper types that get this view model can update it as well.
     */
    internal val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    /**
     * Holds the last trimmed text that suggestions were requested for; onSearchChanged skips a new
     * request when the text is the same, and onDeleteSearchClick sets it to null to force one.
     */
    private var suggestedQuery: String? = null

    /**
     * Set by searchFirst from the request text; when it is true, an empty result stays on the
     * current tab instead of moving to the next non-empty one.
     */
    private var isTextSearch: Boolean = false

    private var sorts: List<SortOrder> = emptyList()

    /**
     * Maps region id to its found count from the first page; the "all regions" entry is stored
     * under key 0.
     */
    private var regionsAdsCounts: Map<Int, Int> = emptyMap()

    internal var displayedSearchSuggestions = listOf<SearchSuggestResponse.Suggest>()

    /**
     * The load started by the latest searchFirst; each new searchFirst cancels it, so an older
     * search cannot finish after a newer one.
     */
    private var job: Job? = null
    private var searchSuggestionsJob: Job? = null
    private var delayedShowItemsJob: Job? = null
    /**
     * The status-change timer loop; listenToAuctionStatusChanges restarts it after every received
     * page.
     */
    private var auctionsTimerJob: Job? = null

    /**
     * Groups thousands with US symbols, so 1500000 is formatted as "1,500,000".
     */
    private val decimalFormat: DecimalFormat =
        DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US))

    /**
     * Stays null until refreshFilters succeeds once; a failed refresh keeps the earlier list.
     */
    internal var filters: List<AuctionFiltersResponse.Filter>? = null
    private var totalFound: Int? = null
    /**
     * Points to the next page to fetch; null means there are no more pages, and both onLoadMore
     * and searchNext then do nothing.
     */
    internal var nextUrl: String? = null
    private var auctionBiddingSettings: AuctionBiddingSettings? = null

    /**
     * Null means not loaded yet, 0 means the user has no saved search, and any other value is the
     * id of the saved search.
     */
    private var favoriteId: Long? = null
    private var favoriteFilters: AuctionFavoriteSaveRequest? = null
    var initialSearchText: String? = null

    /**
     * Sent as the tab query parameter and compared with auction status strings from socket
     * messages and timers.
     */
    private var tab: String = "active"
    var request: SearchRequest = SearchRequest()

    // Every change of the history is persisted to the preferences.
    internal var searchQueryHistory: List<String> =
        userPreferences.restoreString("auction_searches")?.let {
            // Read once at construction from the "auction_searches" preference; JSON that does not
            // parse is logged and gives an empty history.
            try {
                gson.gson.fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type)
            } catch (e: JsonParseException) {
                Timber.e(e)
                null
            }
        } ?: emptyList()
        /**
         * Only this class writes the history: searchNext adds to it and onDeleteSearchClick
         * removes from it. The new list is stored before the field changes.
         */
        private set(value) {
            userPreferences.storeString("auction_searches", value?.let {
                gson.gson.toJson(it, List::class.java)
            })
            field = value
        }

    /**
     * Holds a position and an optional offset, which defaults to 0; onItemListDisplayed uses it
     * once and then clears it.
     */
    var initialListPosition: Pair<Int, Int?>? = null
    private var showAuctionListCount: Int = 0

    /**
     * The count is persisted only while it is at most 3. Starting from a stored 0, the first four
     * screens save 1, 2, 3 and then keep 3; from then on init computes 4, so the tooltip stays
     * off.
     */
    private fun setShowAuctionListCount(value: Int) {
        showAuctionListCount = value
        if (value <= SHOW_HOW_TO_BUTTON_MAX_COUNT) {
            auctionPrefs.showAuctionListCount = value
        }
    }

    /**
     * Starts at construction and passes every message batch from the socket to onSocketMessage on
     * the IO dispatcher.
     */
    private val socketListenerJob: Job = launch(Dispatchers.IO) {
        auctionSocket.messages.collect { onSocketMessage(it) }
    }

    /**
     * The channel is created without a capacity, so it is a rendezvous channel: each send suspends
     * until the actor takes the event.
     */
    private val auctionsUpdates = Channel<AuctionsActor.AuctionsDataEvent>()

    // A single actor handles the queued updates one after another.
    private val auctionsUpdatesListenerJob = launch(Dispatchers.Default) {
        // The actor is created inside this coroutine, so only this coroutine touches its state,
        // one event at a time.
        val actor = AuctionsActor()
        auctionsUpdates.consumeEach {
            actor.onReceive(it)
        }
    }

    /**
     * Kotlin runs this after the property initializers above it; the preload count is a val and
     * has to be assigned here.
     */
    init {
        preEmptivePositionToEnd = configProvider.getPrefs().getListingPreloadTriggerCount(7)

        // The stored count is loaded and then raised by one for this screen; the tooltip is active
        // while the new count is at most 3.
        showAuctionListCount = auctionPrefs.showAuctionListCount

        setShowAuctionListCount(showAuctionListCount + 1)
        _uiState.update {
            it.copy(isHowToTooltipActive = showAuctionListCount <= SHOW_HOW_TO_BUTTON_MAX_COUNT)
        }
    }

    /**
     * Order matters here. The deep link is applied first, then the region is always set to the
     * user's default region, and then the tab and query arguments override what the deep link
     * gave.
     */
    override fun onCreateViewModel(arguments: HashMap<String, String>?) {
        super.onCreateViewModel(arguments)
        val deepLink = arguments?.get(ARG_DEEPLINK)
        if (deepLink != null) {
            // A link that fails to parse is treated as if there were no deep link.
            val uri = try {
                Uri.parse(deepLink)
            } catch (ex: Exception) {
                null
            }
            val deepLinkRequest = uri?.let { converter.fromDeepLink(it) }
            if (deepLinkRequest != null) {
                // Tab and sort come in through the deep link's filter map; removing them keeps
                // them out of the filters and moves them into tab and request.sort.
                request = deepLinkRequest

                (request.filters.remove(PARAM_TAB) as String?)?.let { tab = it }
                (request.filters.remove(PARAM_SORT) as String?)?.let { request.sort = it }
            }
        }

        request.regionId = regionsProvider.userDefaultRegionId

        arguments?.get(PARAM_TAB)?.let {
            tab = it
        }

        arguments?.get(PARAM_QUERY)?.let {
            request.text = it
        }

        // Blank text becomes null, so onItemListDisplayed does not push an empty search text to
        // the toolbar.
        initialSearchText = if (request.text.isNullOrBlank()) null else request.text

        // The saved search is fetched only while its id is still unknown.
        if (favoriteId == null) {
            loadFavoriteSearch()
        }

        searchFirst()
    }

    override fun onShow() {
        super.onShow()
        // The socket is asked to connect every time the screen is shown.
        auctionSocket.connectIfNeeded()
    }

    /**
     * If the settings, the filters and a next page are all present, only the next page is retried;
     * otherwise the whole search runs again.
     */
    override fun onRetry() {
        _viewState.update { it.copy(error = Error.NONE) }
        if (auctionBiddingSettings != null && filters != null && nextUrl != null) {
            onLoadMore()
        } else {
            searchFirst()
        }
    }

    fun onNavigateNext() {
        // The CTR listing is closed with true here, while searchFirst and initListing close it
        // with false.
        ctrTracker.finishListing(true)

        // init search string for the next screen
        initialSearchText = request.text
    }

    fun onLoadMore() {
        // Loads nothing while any loading is running or when no page is left, so pages are never
        // fetched in parallel. The spinner is drawn first, then the result.
        if (loading == Loading.NONE && nextUrl != null) {
            showLoading(Loading.LIST, Error.NONE)
            showItems()
            launch(Dispatchers.Default) {
                searchNext(false)

                showLoading(Loading.NONE)
                showItems()
            }
        }
    }

    /**
     * Runs on the IO dispatcher from socketListenerJob. For example, an "auction-status" message
     * whose auction status is "active", received while tab is "active", sets isRefreshing.
     */
    private suspend fun onSocketMessage(messages: List<AuctionWebSocketMessage>) {
        // a status change of an auction in the current tab triggers a refresh
        if (messages.any { it.type == "auction-status" && it.auction?.status == tab }) {
            _uiState.update { it.copy(isRefreshing = true) }
        }
        // The actor applies the messages for the current tab before the list is drawn again on
        // Main.
        safeUpdate(AuctionsActor.UpdateAuctions(messages, tab))
        withContext(Dispatchers.Main) {
            showItems()
        }
    }

    /**
     * Inside apply, favoriteId and filters refer to the response's fields. A missing id becomes 0,
     * so hasFavorite is true only for a nonzero id.
     */
    private fun loadFavoriteSearch(): Job = launch(Dispatchers.Default) {
        when (val resp = api.auctionSubscriptionFilters()) {
            is NetworkResult.Success -> {
                resp.result.apply {
                    this@AuctionsViewModel.favoriteId = favoriteId ?: 0L
                    // The saved make, grades and condition are picked from the response filters by
                    // their filter names and kept for onNotifyMeClick.
                    val make = filters?.firstOrNull { it.filterName == "filter_attr_1_make" }?.value
                    val grades = filters?.firstOrNull { it.filterName == "filter_grades" }?.values
                    val condition = filters?.firstOrNull { it.filterName == "filter_attr_2085_selling_condition" }?.value
                    favoriteFilters = AuctionFavoriteSaveRequest(
                        make,
                        grades,
                        condition
                    )

                    _uiState.update {
                        it.copy(hasFavorite = this@AuctionsViewModel.favoriteId?.let { id -> id != 0L })
                    }
                }
            }
            else -> {
                // On any failure, the state is set to "no saved search" instead of being left
                // unknown.
                favoriteFilters = null
                favoriteId = 0
                _uiState.update { it.copy(hasFavorite = false) }
            }
        }
    }

    /**
     * Fetches only while no settings are held. A response with status "ok" is used and persisted;
     * otherwise the copy in the prefs is used. If that copy is also null, the next call tries the
     * server again.
     */
    private suspend fun refreshAuctionSettingsIfNeeded(): Unit {
        if(auctionBiddingSettings == null) {
            val settings = (api.auctionSettings() as? NetworkResult.Success<AuctionSettingsResponse>)
                    ?.result
                    ?.takeIf { it.status == "ok" }
                    ?.auctionBiddingSettings
            if (settings == null) {
                auctionBiddingSettings = auctionPrefs.auctionBiddingSettings
            } else {
                auctionPrefs.auctionBiddingSettings = settings
                auctionBiddingSettings = settings
            }
        }
    }

    override fun onRequestFailure(code: Int, message: String?) {
        // A 401 clears the profile and asks for authentication again, a 403 shows a message and
        // goes home, and any other code goes to the base handling.
        when (code) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                ProfileManager.instance.clearProfile()
                event(ResolveAuthErrorForRequest(false, UserAction.HTTP_401))
            }
            HttpURLConnection.HTTP_FORBIDDEN -> {
                event(ShowMessageRes(R.string.action_not_allowed))
                event(GoHome())
            }
            else -> super.onRequestFailure(code, message)
        }
    }

    /**
     * A refused request of a list action: its message (or the generic one) is shown.
     */
    private fun showError(error: NetworkResult.Error) {
        setLoading(Loading.NONE)
        // An empty message from the server is passed on as null.
        onRequestFailure(error.code, error.body?.optString("message")?.takeIf { it.isNotEmpty() })
    }

    /**
     * The caller tells the user when no values came; the refusal is only logged here.
     */
    private fun loadFilterValuesErrorHandler(error: NetworkResult.Error) {
        Timber.w("filter values refused: ${error.code}")
    }

    /**
     * The local request shadows the field. It copies the user's current filters into category 29
     * and then sets tab and soon, so the returned filter list matches the current selection.
     */
    private suspend fun refreshFilters() {
        val request = SearchRequest()
        request.categoryId = 29
        this.request.filters.forEach {
            request.addFilter(it.key, it.value)
        }
        // These are written after the copy, so they replace any tab or soon keys taken from the
        // user's filters.
        request.filters["tab"] = tab
        request.filters["soon"] = "1"
        val params = SearchRequestConverter()
            .toGETParams(request, configProvider.prefs.listingParams)
            .map { Pair(it.first, it.second) }
            .toQueryParams()
        // A failed call leaves the filters from the previous load in place.
        when (val result = api.auctionFilters(29, params)) {
            is NetworkResult.Success -> {
                filters = result.result.filters
            }
            else -> {}
        }
    }

    private fun searchFirst() {
        // The actor's list is cleared in a separate coroutine.
        launch {
            safeUpdate(AuctionsActor.ClearAuctions)
        }
        // Paging restarts from the first page, whose URL is built from the request and the tab.
        totalFound = null
        totalPagesReceived = 0
        nextUrl = converter.toSearchUrl(request, tab)
        isTextSearch = !request.text.isNullOrBlank()

        // Suggestions still pending from typing are cancelled and hidden once a search starts.
        searchSuggestionsJob?.cancel()
        searchSuggestionsJob = null
        _uiState.update { it.copy(showSearchSuggestions = false) }
        event(AdvertsViewModel.HideSearchSuggestions())

        // The sort is added to the screen view parameters only when one is set.
        val params = listOfNotNull(
            Pair("slug", "cars"),
            Pair("tab", tab),
            request.sort?.let { Pair("sort", it) },
        ).toMap()
        globalScreenViewsTracker.trackScreenView("Auctions", params)

        // Each search closes the previous CTR listing and opens a new one.
        ctrTracker.finishListing(false)
        val bannerPageState = JSONArray().put(JSONArray().put("slug").put("cars"))
        ctrTracker.startNewListing("auctions", bannerPageState)

        showLoading(Loading.LIST, Error.NONE)
        showItems()

        // Captured before loading, because the pruning below can remove filters from the request.
        val newFilters = request.hasFilters()
        job?.cancel()
        job = launch(Dispatchers.Default) {
            // Filters, settings and the first page load at the same time; awaitAll waits for all
            // three, and the pruning needs the filters that refreshFilters stored.
            val deferredItems = listOf(
                async { refreshFilters() },
                async { refreshAuctionSettingsIfNeeded() },
                async { searchNext(true) },
            )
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
                    // The map is rewritten only when a key was dropped. For example, a request
                    // filter whose key is not the slug of any available filter or of its range
                    // ends, is removed.
                    if (filters.size != request.filters.size) {
                        request.filters.clear()
                        request.filters.putAll(filters)
                    }
                }
            }

            // The items and tabs are read back from the actor once the first page is in.
            showLoading(Loading.NONE)

            val (items, tabs) = CompletableDeferred<Pair<List<Auction>, List<AuctionTab>>>()
                .let {
                    safeUpdate(AuctionsActor.GetAuctionsAndTabs(it))
                    it.await()
                }

            val newTabs = tabs
            if (isTextSearch || items.isNotEmpty() || newFilters) {
                // text search or main page is non-empty or filters active
                showItems()
            } else {
                // background search to skip to the next non-empty tab
                val currentTab = newTabs.find { it.value == tab }
                // If the current tab is missing from the returned tabs, the empty list is shown as
                // it is.
                if (currentTab == null) {
                    showItems()
                } else {
                    // Only tabs after the current one are checked, so the chain of skips ends at
                    // the last tab. For tabs A (0 found), B (3) and C (5) with A current, the
                    // search moves to B.
                    val index = newTabs.indexOf(currentTab)
                    val nextTab = newTabs.filterIndexed { i, tab ->
                        i > index && tab.found > 0
                    }.firstOrNull()
                    if (nextTab == null) {
                        showItems()
                    } else {
                        tab = nextTab.value
                        withContext(Dispatchers.Main) {
                            // The search starts again on Main with the new tab.
                            searchFirst()
                        }
                    }
                }
            }
        }
    }

    private suspend fun searchNext(isFirstPage: Boolean) {
        // Nothing is fetched when no next page is known.
        val nextUrl = nextUrl ?: return
        val request = this.request
        // Ask the actor for the auctions loaded so far
        val deferred = CompletableDeferred<Pair<List<Auction>, List<AuctionTab>>>()
        safeUpdate(AuctionsActor.GetAuctionsAndTabs(deferred))
        val (oldList, _) = deferred.await()
        // The listing id of the last loaded auction is sent with the page request; it is null for
        // an empty list.
        val lastId = oldList.lastOrNull()?.listingId
        // A failed page is ignored here; handleErrors receives the result first.
        when (val result = handleErrors(api.auctionList(nextUrl, lastId))) {
            is NetworkResult.Success -> {
                val searchResult = result.result
                val headers = result.headers

                // A null nextUrl from the server ends paging.
                this.nextUrl = searchResult.nextUrl
                this.totalPagesReceived += 1
                if (isFirstPage) {
                    // A missing count keeps the earlier total.
                    totalFound = searchResult.found ?: totalFound
                    searchResult.tabs?.also { safeUpdate(AuctionsActor.UpdateTabs(it)) }
                    regionsAdsCounts = searchResult.regions
                        ?.associate {
                            when (val regionId = it.id) {
                                is FilterValueId.All -> 0 to it.found
                                is FilterValueId.Id -> regionId.id to it.found
                            }
                        }
                        ?: emptyMap()
                    searchResult.sortTypes?.apply {
                        sorts = map { SortOrder(it.value, it.name) }
                    }
                    // A query that found results moves to the front of the history, without
                    // duplicates; with ["bmw", "audi"] and the query "audi", the history becomes
                    // ["audi", "bmw"].
                    val query = request.text
                    if (!query.isNullOrEmpty() && searchResult.auctions.isNotEmpty()) {
                        searchQueryHistory.toMutableList().apply {
                            remove(query)
                            add(0, query)
                            searchQueryHistory = this
                        }
                    }
                }
                // The X-Listing-ID header is preferred, and the previous listing id is the
                // fallback.
                val listingId = headers["X-Listing-ID"] ?: lastId
                val oldSize = oldList.size
                searchResult.auctions.forEachIndexed { index, item ->
                    item.listingId = listingId
                    item.listItemsHash = listingId.hashCode()
                    // Positions count from 1 and continue the list; with 20 auctions already
                    // loaded, the new ones get 21, 22 and so on.
                    item.position = oldSize + index + 1
                    item.page = totalPagesReceived
                }
                safeUpdate(AuctionsActor.NewAuctions(searchResult.auctions))
                // Every new page restarts the status timer, so it also covers the auctions just
                // added.
                listenToAuctionStatusChanges()
            }
            else -> {}
        }
    }

    internal fun showItems() {
        // All fields are read on the calling thread before launching, so the background render
        // works on one consistent snapshot.
        val tab = tab
        val filters = filters
        val request = request
        val sorts = sorts
        val currentSort = request.sort
        val loading = loading
        val error = _viewState.value.error
        val found = totalFound
        val favoriteId = favoriteId
        val isTextSearch = isTextSearch
        // This makes sure a CTR listing is open before items are drawn.
        initListing()
        launch(Dispatchers.Default) {
            showItemsAndUpdate(
                isTextSearch = isTextSearch,
                tab = tab,
                totalFound = found,
                favoriteId = favoriteId,
                request = request,
                filtersResponse = filters,
                sorts = sorts,
                loading = loading,
                error = error,
                sort = currentSort ?: "",
            )
        }
    }

    private fun initListing() {
        // A new listing is opened only when the tracker has none open.
        if (!ctrTracker.isListingInitialized) {
            ctrTracker.finishListing(false)
            ctrTracker.startNewListing(
                "auctions",
                JSONArray().put(JSONArray().put("slug").put("cars")),
            )
        }
    }

    internal fun getFilterDisplayableValue(params: AuctionFiltersResponse.Filter): String? {
        // Builds the text for a filter chip from the request, or returns null when nothing is
        // chosen or the visual type is not handled.
        when (
            params.visualType
        ) {
            "select" -> {
                val value = request.filters[params.slug] as String?
                if (value == null) return null
                // A value that matches no known option is shown as its raw name, and so is an
                // option without a title.
                val filter =
                    params.values.firstOrNull { it.name == value } ?: return value
                return filter.title ?: value
            }
            "multiselect" -> {
                val value = request.filters[params.slug] as String?
                if (value == null) return null
                var list: List<String>? = null
                // The value is either a JSON array of names or a single name. Names map to titles,
                // which are sorted and joined; for example, ["y", "x"] with titles "Y" and "X"
                // gives "X, Y". An array that fails to parse gives null.
                if (value.startsWith("[")) {
                    try {
                        list = gson.gson
                            .fromJson(
                                value,
                                List::class.java,
                            ) as List<String>?
                    } catch (ex: JsonParseException) {
                        Timber.e(ex)
                        list = null
                    }
                } else {
                    list = listOf(value)
                }
                return list
                    ?.map { v ->
                        params.values
                            .firstOrNull { it.name == v }
                            ?.title
                            ?: v
                    }
                    ?.sorted()
                    ?.joinToString(", ")
            }
            "sort_order" -> {
                // Shows the title of the current sort order, or null if that sort is not in the
                // list.
                return sorts
                    .firstOrNull { it.slug == request.sort }
                    ?.title
            }
            "slider" -> {
                // The range end slugs default to slug__min and slug__max. For min "100" and max
                // "200" the text is "100 - 200"; "5" and "5" gives "5", and a min alone gives ">
                // 100". Values that are not numbers count as unset.
                val minSlug = params.range?.min?.slug ?: "${params.slug}__min"
                val maxSlug = params.range?.max?.slug ?: "${params.slug}__max"
                val min = request.filters[minSlug] as String?
                val minNum = min?.toLongOrNull()
                val max = request.filters[maxSlug] as String?
                val maxNum = max?.toLongOrNull()
                if (minNum == null && maxNum == null) return null
                if (minNum == maxNum) return "$minNum"
                if (maxNum == null) return "> $minNum"
                if (minNum == null) return "< $maxNum "
                return "$minNum - $maxNum"
            }
            "price_range" -> {
                // Prices of 0 or less count as unset. The currency symbol is put in front when the
                // config has one.
                val min = request.priceMin.takeIf { it > 0 }
                val max = request.priceMax.takeIf { it > 0 }
                val currency = configProvider.prefs.currencySymbol
                if (min == null && max == null) return null
                if (currency == null) return NumberRankFormat.formatRange(min, max)
                return "$currency ${NumberRankFormat.formatRange(min, max)}"
            }
        }

        return null
    }

    fun onAuctionClick(auction: Auction) {
        ctrTracker.trackAdClick(auction)

        // Owners get the bid dialog, but only after the bidding settings are loaded. An auction
        // without a state opens the "soon" dialog, and any other auction opens its page.
        if (auction.isOwner) {
            val settings = auctionBiddingSettings ?: return
            event(ShowAuctionBidDialog(auction, settings))
        } else if (auction.state == null) {
            event(ShowSoonAuctionDialog(auction))
        } else {
            event(OpenAuctionFragment(auction.guid))
        }
    }

    internal suspend fun loadFilterValues(
        filterName: String,
    ): List<IFieldValue>? {
        // For a dependent filter, the parent's chosen value is sent as a query, so the server
        // returns values only for that parent.
        val parentSlug = filters?.find { it.slug == filterName }?.parentSlug
        val parentValue = parentSlug?.let { request.filters[it] as String? }
        val parentFilter = if (parentSlug != null && parentValue != null) queryOf(parentSlug, parentValue) else null
        // Returns null when no values came back; the counts are cleared from the values that did.
        val values = handleErrors(
            api.auctionFilterValues(CATEGORY_CARS, filterName, parentFilter ?: queryOf()),
            errorHandler = ::loadFilterValuesErrorHandler,
        ).result
            ?.values
            ?.onEach { it.adsCount = null }
        return values
    }

    fun onSearchChanged(hasFocus: Boolean, text: String) {
        // Text changes are ignored while the search field has no focus.
        if (!hasFocus) {
            return
        }
        // Runs of whitespace collapse to one space after trimming, so "  bmw   x5 " becomes "bmw
        // x5".
        val trimmed = text.trim().replace("\\s\\s+".toRegex(), " ")
        // For the same query, the suggestions already held are shown again without a new request.
        if (suggestedQuery == trimmed) {
            val displayedSearchSuggestions = displayedSearchSuggestions
            if (displayedSearchSuggestions.isEmpty()) {
                event(AdvertsViewModel.HideSearchSuggestions())
            } else {
                event(AdvertsViewModel.ShowSearchSuggestions(displayedSearchSuggestions))
            }
            return
        }
        suggestedQuery = trimmed
        // The previous suggestion job is cancelled before the new one starts, so only the latest
        // text fills the suggestions.
        launch {
            searchSuggestionsJob?.cancel()
            searchSuggestionsJob = launch(Dispatchers.Default) { SearchSuggestionsUpdate(trimmed, this@AuctionsViewModel)() }
        }
    }

    fun onSearch(query: String) {
        request.text = query
        searchFirst()
    }

    fun onNotifyMeClick() {
        // Nothing happens until the saved search state is loaded.
        val favoriteId = favoriteId ?: return
        // With no saved search, the dialog is prefilled from the current filters; otherwise it
        // uses the filters of the saved search.
        if (favoriteId == 0L) {
            val makeValue = request.filters["filter_attr_1_make"] as String?
            val gradesValue = request.filters["filter_grades"] as String?
            // Grades are stored in the search filters as a JSON array
            var gradesList: List<String>? = null
            if (gradesValue != null) {
                try {
                    val type: Type = object : TypeToken<List<String>>() {}.type
                    // Grades that are not valid JSON are logged and left out of the prefill.
                    gradesList = gson.gson.fromJson(gradesValue, type)
                } catch (e: JsonParseException) {
                    Timber.e(e)
                }
            }
            val conditionValue = request.filters["filter_attr_2085_selling_condition"] as String?
            event(
                ShowNotifyMeDialog(
                    favoriteId = favoriteId,
                    initialMake = makeValue,
                    initialGrades = gradesList,
                    initialCondition = conditionValue,
                )
            )
        } else {
            event(
                ShowNotifyMeDialog(
                    favoriteId = favoriteId,
                    initialMake = favoriteFilters?.make,
                    initialGrades = favoriteFilters?.grades,
                    initialCondition = favoriteFilters?.condition,
                )
            )
        }
    }

    fun onDeleteSearchClick(
        text: String,
        currentText: String,
    ) {
        // Every entry equal to the text is removed. suggestedQuery is then cleared, so the
        // suggestions for the current text are built again.
        searchQueryHistory = searchQueryHistory.filter { it != text }
        suggestedQuery = null
        onSearchChanged(true, currentText)
    }

    fun onSearchOnMarketplaceClick(inCars: Boolean = false) {
        // The cars search goes to category 29 and adds the inspected filter; any other search uses
        // category -1. Both carry the current query text and are marked as coming from auctions.
        val categoryId = if (inCars) CATEGORY_CARS else EMPTY_CATEGORY_ID
        val endPageRequest = if (inCars) {
            val url = DeepLinkFactory()
                .makeAdsListing(
                    category = categoryId,
                    query = request.text,
                ).appendQueryParameter("filter_inspection", "Inspected")
                .build()
                .toString()
            RequestBuilder.makeAdvertList(
                url,
                SearchHistoryPageNew.SOURCE_AUCTIONS,
            )
        } else {
            val url = DeepLinkFactory()
                .makeAdsListing(
                    category = categoryId,
                    query = request.text,
                ).build()
                .toString()
            RequestBuilder.makeAdvertList(
                url,
                SearchHistoryPageNew.SOURCE_AUCTIONS,
            )
        }
        endPageRequest.addArgument("ARG_FROM_AUCTION", "true")
        event(
            BaseViewModel.OpenPage(endPageRequest)
        )
    }

    fun onNotifyMeAllClick() {
        // Saving with no make, grades or condition subscribes to all auctions.
        onNotifyMeResult(null, null, null)
    }

    fun onNotifyMeResult(
        make: String?,
        grades: List<String>?,
        condition: String?,
    ) {
        // An empty grades list is sent as null.
        val saveRequest = AuctionFavoriteSaveRequest(
            make = make,
            grades = grades.orEmpty().ifEmpty { null },
            condition = condition,
        )
        launch(Dispatchers.Default) {
            val response = handleErrors(
                api.auctionSaveToFavorite(saveRequest),
                connectionErrorCallback = NotifyMeConnectionError(this@AuctionsViewModel),
            )
            (response as? NetworkResult.Success)?.let { success ->
                favoriteId = success.result.searchId.takeIf { it > 0 }
                favoriteFilters = saveRequest
                _uiState.update {
                    it.copy(
                        isWatchEnabled = true,
                    )
                }
                event(BaseViewModel.ShowMessageRes(R.string.auction_notify_me_success))
                launch {
                    NotifyMeShowItems(this@AuctionsViewModel)()
                }
            }
        }
    }

  fun onRemoveSubscriptionClick() {
    // Nothing is removed while the saved search state is unknown.
    val favId = favoriteId ?: return
    launch(Dispatchers.Default) {
      // On failure, showError stops the loading and reports the server message.
      val result = api.removeSearchFromFavorites(favId).handleErrors { showError(it) }
      if (result is NetworkResult.Success) {
        // The saved search no longer exists on the server
        favoriteId = 0L
        _uiState.update { it.copy(isSubscribed = false) }
        event(BaseViewModel.ShowMessageRes(R.string.auction_notify_me_cancel_success))
        // The search is restarted on Main after the saved search is removed.
        withContext(Dispatchers.Main) { searchFirst() }
      }
    }
  }

  fun onRefresh() {
    searchFirst()
    // The pull refresh reloads the list and also reconnects the socket if needed.
    auctionSocket.connectIfNeeded()
  }

  fun onUnsubscribeAuctionClick(auction: Auction) {
    launch(Dispatchers.Default) {
      val result = api.unsubscribeFromAuctionUpdates(auction.guid).handleErrors { showError(it) }
      val success = result as? NetworkResult.Success ?: return@launch
      val response = success.result
      // Errors listed in a successful response are shown, and the auction stays unchanged.
      response.errors?.let { errors ->
        event(BaseViewModel.ShowMessage(errors))
        return@launch
      }
      // The actor marks the auction as unsubscribed before the list reloads.
      safeUpdate(AuctionsActor.SubscriptionChanged(auction.guid, false))
      withContext(Dispatchers.Main) { searchFirst() }
    }
  }

  fun onSubscribeAuctionClick(auction: Auction) {
    eventLogger.log(
      AnalyticsEvent.AuctionSubscribeForAuction(
        auction.guid,
        auction.advertId,
        auction.state?.status ?: "waiting",
      )
    )
    launch(Dispatchers.Default) {
      val result = api.subscribeToAuctionUpdates(AuctionSubscribeRequest(auction.guid)).handleErrors { showError(it) }
      val success = result as? NetworkResult.Success ?: return@launch
      val response = success.result
      // Errors listed in a successful response are shown, and the auction stays unchanged.
      response.errors?.let { errors ->
        event(BaseViewModel.ShowMessage(errors))
        return@launch
      }
      safeUpdate(AuctionsActor.SubscriptionChanged(auction.guid, true))
      withContext(Dispatchers.Main) { searchFirst() }
    }
  }

  fun onBidClick(auction: Auction) {
    // Nothing happens until the bidding settings are loaded.
    val settings = auctionBiddingSettings ?: return
    eventLogger.log(AnalyticsEvent.AuctionPlaceBidClicked(auction.id))
    // The auction is stored in the prefs, and onAuctionBidResult reads it back from there later.
    auctionPrefs.auction = auction
    auctionPrefs.lotBid = LotBidInfo(auction.id, auction.guid, auction.bid?.maxBid?.value)
    // The dialog opens only after the user's previous bid is known, or after that request fails.
    loadPreviousUserBid(auction) { previousBid ->
      event(ShowAuctionBidDialog(auction, settings, previousBid))
    }
  }

    fun onQuickFilterClick(filter: AuctionsItem.QuickFilter) {
        eventLogger.log(AnalyticsEvent.AuctionClickDropDownFilter(
            categoryId = 29,
            locationId = 29,
            filterName = filter.name
        ))
        // Region and sort are built from the view model's own data; any other name needs a filter
        // with that slug and a visual type that createQuickFilter knows, or the click is dropped.
        val quickFilter = when(filter.name) {
            "region_id" -> QuickFilterItem.RegionFilter(
                regionsAdsCounts = regionsAdsCounts,
                categoryId = 29,
                selectedRegion = regionsProvider.getRegion(request.regionId)
            )
            "sort" -> QuickFilterItem.Sort(
                filterName = "sort",
                values = sorts,
                value = sorts.firstOrNull { it.slug == request.sort }
            )
            else -> filters?.firstOrNull { it.slug == filter.name }?.let {
                createQuickFilter(it, request)
            } ?: return
        }
        // Select and multiselect can load their values first, while the other kinds open a dialog
        // or a screen at once.
        when(quickFilter) {
            is QuickFilterItem.Select -> onSelectClick(quickFilter)
            is QuickFilterItem.MultiSelect -> onMultiSelectClick(quickFilter)
            is QuickFilterItem.RegionFilter -> event(OpenRegionSelection(quickFilter))
            is QuickFilterItem.Sort -> event(ShowSortOrderDialog(quickFilter))
            is QuickFilterItem.Slider -> {
                val filterModel = filters?.firstOrNull { it.slug == quickFilter.slug }
                    ?: return
                // The filter model is passed to the range and price screens as JSON.
                val filterJson = gson.gson.toJson(filterModel, Filter::class.java)
                    ?: return
                event(OpenRangeFilterActivity(quickFilter, filterJson))
            }
            is QuickFilterItem.PriceRange -> {
                val filterModel = filters?.firstOrNull { it.slug == quickFilter.slug }
                    ?: return
                val filterJson = gson.gson.toJson(filterModel, Filter::class.java)
                    ?: return
                event(OpenPriceFilterActivity(quickFilter, filterJson))
            }
            else -> {}
        }
    }

    private fun loadPreviousUserBid(item: Auction, callback: (BigDecimal?)->Unit) {
        // A blocking progress is shown while the auction state loads; on either kind of error the
        // callback gets null.
        showLoading(BaseViewModel.Loading.BLOCKING, BaseViewModel.Error.NONE)

        launch {
            val result = api.auctionAdState(item.guid)
                .handleErrors(connectionErrorCallback = { callback(null) }, errorHandler = { callback(null) })
            // The blocking progress shown above ends with the request, whatever its outcome.
            setLoading(BaseViewModel.Loading.NONE)
            (result as? NetworkResult.Success)
                ?.result
                ?.let {
                    // the highest of the user's own bids
                    val previousBid = it.bidsInfo.items
                        .filter { bid -> bid.my }
                        .maxByOrNull { bid -> bid.amount.toLong() }
                        ?.let { bid -> BigDecimal(bid.amount.toLong()) }
                    // The callback runs in viewModelScope, which uses the main dispatcher.
                    viewModelScope.launch {
                        callback(previousBid)
                    }
                }
        }
    }

    private fun createQuickFilter(
        filter: Filter,
        searchRequest: SearchRequest,
    ): QuickFilterItem? {
        // Turns a filter model into a quick filter item with the values chosen in the request, or
        // returns null for an unknown visual type.
        val icon = FilterIconsProvider.getFilterIcon(filter.slug)
        return when (filter.visualType) {
            "select" -> {
                val selectedValueName = searchRequest.filters[filter.slug]
                // A chosen name that matches no known value is kept as an UnknownFieldValue, so it
                // is not lost.
                val selectedValue = selectedValueName?.let { name ->
                    filter.values.firstOrNull { it.name == name } ?: UnknownFieldValue(name)
                }
                QuickFilterItem.Select(
                    slug = filter.slug,
                    label = filter.label,
                    placeholder = filter.placeholder,
                    parentFilterSlug = filter.parentSlug,
                    iconRes = icon,
                    possibleValues = filter.values,
                    value = selectedValue,
                )
            }
            "slider" -> {
                // Range end slugs default to slug__min and slug__max; a chosen value that is not a
                // number counts as unset.
                val slugMin = filter.range?.min?.slug ?: "${filter.slug}__min"
                val slugMax = filter.range?.max?.slug ?: "${filter.slug}__max"
                val valueSelectedMin = searchRequest.filters[slugMin]
                    ?.toLongOrNull()
                val valueSelectedMax = searchRequest.filters[slugMax]
                    ?.toLongOrNull()
                QuickFilterItem.Slider(
                    slug = filter.slug,
                    slugMin = slugMin,
                    slugMax = slugMax,
                    label = filter.label,
                    iconRes = icon,
                    limitMin = filter.range?.min?.limit,
                    limitMax = filter.range?.max?.limit,
                    minValue = valueSelectedMin,
                    maxValue = valueSelectedMax,
                )
            }
            "sort_order" -> QuickFilterItem.Sort(
                filterName = configProvider.prefs.listingParams.sortParamName,
                values = sorts,
                value = sorts.firstOrNull { it.slug == searchRequest.sort },
            )
            "multiselect" -> {
                // the stored value is either a JSON array of names or a single name; an array that
                // isn't valid JSON selects nothing
                val selected = searchRequest.filters[filter.slug]
                    ?.let {
                        if (it.startsWith("[")) try {
                            gson.gson.fromJson<List<String>>(
                                it,
                                object : TypeToken<List<String>>() {}.type
                            )
                        } catch (e: JsonParseException) {
                            Timber.e(e)
                            null
                        }
                        else listOf(it)
                    }
                    ?.map {
                        // Names that match no known value are kept as UnknownFieldValue entries.
                        filter.values.firstOrNull { value ->
                            value.name == it
                        } ?: UnknownFieldValue(it)
                    }
                    ?.toSet()
                    ?: setOf()
                QuickFilterItem.MultiSelect(
                    slug = filter.slug,
                    label = filter.label,
                    placeholder = filter.placeholder,
                    parentFilterSlug = filter.parentSlug,
                    iconRes = icon,
                    possibleValues = filter.values,
                    values = selected,
                )
            }
            "price_range" -> {
                val slugMin = filter.range?.min?.slug ?: "${filter.slug}__min"
                val slugMax = filter.range?.max?.slug ?: "${filter.slug}__max"
                // Prices of 0 or less count as unset.
                val priceSelectedMin = searchRequest.priceMin.takeIf { it > 0 }
                val priceSelectedMax = searchRequest.priceMax.takeIf { it > 0 }
                QuickFilterItem.PriceRange(
                    slug = filter.slug,
                    slugMin = slugMin,
                    slugMax = slugMax,
                    label = filter.label,
                    iconRes = icon,
                    currencySymbol = configProvider.prefs.currencySymbol,
                    limitMin = filter.range?.min?.limit,
                    limitMax = filter.range?.max?.limit,
                    priceSelected = null,
                    minValue = priceSelectedMin,
                    maxValue = priceSelectedMax,
                )
            }
            else -> null
        }
    }

    fun onTabClick(auctionTab: AuctionTab) {
        // Clicking the tab that is already selected does not search again.
        if (tab == auctionTab.value) return
        tab = auctionTab.value
        searchFirst()
    }

    fun onAction(action: Action) {
        // Each branch changes the request or the sort and then starts a new search.
        when (action) {
            is FilterAction.RegionChanged -> {
                // A null region becomes 0, both in the request and in the saved default region.
                request.regionId = action.region?.id ?: 0
                regionsProvider.setUserDefaultRegionId(action.region?.id ?: 0)
                trackFilterChosen("region_id", action.region?.id?.takeIf { it > 0 } != null)
                searchFirst()
            }
            is FilterAction.RangeFilterPicked -> {
                // The range screen returns a whole request, which replaces the current one.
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
                // The names are stored as a JSON array string, for example ["Toyota","Honda"]; an
                // empty or null selection passes null.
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
                // Clearing the sort sets it to null, and the event then logs an empty string.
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
            // No event is sent when the config has no video id or an empty one.
            howToBuyAtAuctionVideoId?.takeIf { it.isNotEmpty() }
                ?.let { videoId -> ShowHowToBuyActivity(videoId) }
                ?.run(::event)
        }
    }

    fun onItemDisplayed(position: Int, total: Int) {
        // Loading can start only at two exact positions. With 40 items and a preload count of 7,
        // those are positions 33 and 39; the actor then decides whether more should load.
        val isInPreLoadZone = position == total - preEmptivePositionToEnd
        val isLast = position == total - 1
        if (!isInPreLoadZone && !isLast) return
        launch(Dispatchers.Default) {
            val result = CompletableDeferred<Boolean>()
            safeUpdate(AuctionsActor.GetShouldLoadMore(result))
            if (result.await()) onLoadMore()
        }
    }

    fun onBidDialogTimerFinished(guid: String, status: String) {
        // The flag is set only when the finished status matches the current tab.
        if (status == tab) {
            _uiState.update { it.copy(bidDialogFinished = true) }
        }
    }

    fun onVisibleItemsChanged(visibleRange: Range<Int>, scrollControlledByUser: Boolean) {
        val items = _uiState.value.items
        // The range is inclusive, hence the plus one; for 2 to 5 the items at 2, 3, 4 and 5 are
        // taken. Ranges past the list end are skipped.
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
            // Values are loaded only when the item has none; if loading fails, a connection error
            // is shown.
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

            // No values usually means the parent filter must be chosen first, and the message
            // names that parent when there is one.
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
                // The screen gets an id made from the hash of the slug.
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
            // Values are loaded only when the item has none; if loading fails, a connection error
            // is shown.
            val possibleValues = select.possibleValues.ifEmpty {
                loadFilterValues(select.slug) ?: return@launch showMessage(R.string.connection_error)
            }
            event(ShowSelectDialog(select.copy(possibleValues = possibleValues)))
        }
    }

    private fun trackFilterChosen(filterName: String, hasValue: Boolean) {
        // A chosen value logs all the current request filters, and a cleared one logs only the
        // cleared filter's name.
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
    fun onMakeBidClick(guid: String, amount: BigDecimal, suggestedAmount: Boolean) {
        launch(Dispatchers.Default) {
            // The bid work itself runs in bidFromClick, which gets this view model.
            bidFromClick(amount, this@AuctionsViewModel, guid, suggestedAmount)
        }
    }

    fun onConfirmBidAmountClick(guid: String, amount: BigDecimal, suggestedAmount: Boolean) {
        makeBid(guid, amount, suggestedAmount)
    }

    fun onChangeBidAmountClick(guid: String, amount: BigDecimal) {
        // The change request is ignored until the bidding settings are loaded.
        val biddingSettings = auctionBiddingSettings ?: return
        launch(Dispatchers.Default) {
            val deferredAuction = CompletableDeferred<Auction?>()
            // The auction is looked up in the actor's list; an unknown guid shows nothing.
            safeUpdate(AuctionsActor.FindAuction(guid, deferredAuction))
            val auction = deferredAuction.await() ?: return@launch
            event(
                ShowAuctionBidDialog(
                    auction = auction,
                    settings = biddingSettings,
                    defaultAmount = amount
                )
            )
        }
    }

    internal fun makeBid(guid: String, amount: BigDecimal, suggestedAmount: Boolean) {
        // No bid is placed until the bidding settings are loaded.
        val biddingSettings = auctionBiddingSettings ?: return
        launch(Dispatchers.Default) {
            makeBidCoroutine(
                suggestedAmount = suggestedAmount,
                viewModel = this@AuctionsViewModel,
                amount = amount,
                guid = guid,
                biddingSettings = biddingSettings
            )
        }
    }

    fun onAuctionBidResult(result: AuctionBidResult) {
        val biddingSettings = auctionBiddingSettings ?: return
        // Uses the auction that onBidClick stored in the prefs.
        val auction = auctionPrefs.auction ?: return
        event(ShowBidResults(auction, biddingSettings, result))
    }

    internal fun updateAuctionMaxBid(guid: String, amount: BigDecimal) {
        launch {
            // The amount is shown with the currency symbol in front; 1500000 becomes the symbol
            // followed by "1,500,000".
            val s = configProvider.prefs.currencySymbol + decimalFormat.format(amount)
            safeUpdate(AuctionsActor.BidAddedByUser(guid, amount, s))
            // Rendering is debounced, so several bids in a row redraw the list only once.
            showItemsDelayed()
        }
    }

    fun onRemoveSubscriptionToFilterResultsClick(subscriptionId: Long) {
        launch(Dispatchers.Default) {
            api.removeSearchFromFavorites(subscriptionId).handleErrors(
                connectionErrorCallback = RemoveSubscriptionConnectionError(this@AuctionsViewModel)
            ).onSuccess {
                // A successful removal sets the request's subscription id to -1.
                request.subscriptionId = -1
                showItems()
            }
        }
    }

    fun onSubscribeToFilterResultsClick() {
        // The request and tab are captured before launching, so later changes do not affect this
        // subscription.
        val request = this.request
        val tab = this.tab
        launch(Dispatchers.Default) {
            SubscribeToFilterResults(request, tab, this@AuctionsViewModel)()
        }
    }

    fun onSaveState(pageRequest: PageRequest) {
        // The deep link carries the request and the tab; onCreateViewModel reads it back and moves
        // tab and sort out of its filters.
        pageRequest.addArgument(ARG_DEEPLINK, converter.createDeeplink(request, tab))
    }

    fun onTimerFinished(auction: Auction, status: String) {
        // Resubscribing is flagged only when the finished status matches the current tab.
        if (status == tab) {
            _uiState.update { it.copy(resubscribe = true) }
        }
    }

    private fun listenToAuctionStatusChanges() {
        auctionsTimerJob?.cancel()
        auctionsTimerJob = launch(Dispatchers.IO) {
            var clientTime = System.currentTimeMillis()
            var nextStatusChangeServerTime = CompletableDeferred<Long?>()
            // One timer is kept for the earliest upcoming status change; when it fires,
            // statuses are updated and the next change time is requested again.
            safeUpdate(
                AuctionsActor.GetNextStatusUpdateTime(
                    serverClientTime = serverTimeProvider.getServerTime(clientTime),
                    deferredTime = nextStatusChangeServerTime
                )
            )
            while (true) {
                // A null time from the actor ends the loop. The server time is converted to client
                // time, and the time spent since the request is subtracted. For example, a change
                // 10000 ms ahead with the socket connected waits 13000 ms.
                val nextClientTime = nextStatusChangeServerTime.await() ?: break
                val connected = if (auctionSocket.socketConnected) {
                    AUCTION_SOCKET_CONNECTED_TIMEOUT_MILLIS
                } else {
                    0L
                }
                val remainsMillis: Long =
                    serverTimeProvider.getClientTime(nextClientTime) + connected - clientTime
                // A time that is already past triggers the update at once.
                if (remainsMillis > 0) {
                    Timber.i("auction status change scheduled in ${remainsMillis / 1000}s")
                    delay(remainsMillis)
                }
                Timber.i("it's about time to change auction statuses")
                safeUpdate(
                    AuctionsActor.UpdateStatuses(
                        serverCurrentTime = serverTimeProvider.getCurrentServerTime(),
                        currentTab = tab
                    )
                )
                showItemsDelayed()
                // After each update, the next change time is requested again with a fresh client
                // time.
                clientTime = System.currentTimeMillis()
                nextStatusChangeServerTime = CompletableDeferred()
                safeUpdate(
                    AuctionsActor.GetNextStatusUpdateTime(
                        serverClientTime = serverTimeProvider.getServerTime(clientTime),
                        deferredTime = nextStatusChangeServerTime
                    )
                )
            }
        }
    }

    private fun showItemsDelayed() {
        // Each call cancels the pending one, so calls less than 200 ms apart lead to a single
        // showItems.
        delayedShowItemsJob?.cancel()
        delayedShowItemsJob = launch {
            kotlinx.coroutines.delay(200)
            showItems()
        }
    }

    fun onItemListDisplayed() {
        // Both the scroll position and the toolbar text are delivered once and then cleared.
        initialListPosition?.let {
            event(AdvertsViewModel.ScrollToPosition(it.first, it.second ?: 0, false))
            initialListPosition = null
        }
        initialSearchText?.let {
            event(ShowToolbarSearchText(it))
            initialSearchText = null
        }
    }

    internal suspend fun safeUpdate(event: AuctionsActor.AuctionsDataEvent) {
        // Once the channel is closed by onCleared, events are dropped; otherwise send suspends
        // until the actor takes the event.
        if (!auctionsUpdates.isClosedForSend) {
            auctionsUpdates.send(event)
        }
    }

    data class ShowMessageChooseParentFilter(val filterLabel: String?, val parentLabel: String?) : Event

    /**
     * Sent for auctions that have no state yet.
     */
    data class ShowSoonAuctionDialog(
        val auction: Auction
    ) : Event
    data class ShowHowToBuyActivity(
        val youtubeId: String
    ) : Event
    data class ShowNotifyMeDialog(
        val favoriteId: Long,
        val initialMake: String?,
        val initialGrades: List<String>?,
        val initialCondition: String?,
    ) : Event
    /**
     * prevUsersMaxBid comes from loadPreviousUserBid, and defaultAmount comes from
     * onChangeBidAmountClick.
     */
    data class ShowAuctionBidDialog(
        val auction: Auction,
        val settings: AuctionBiddingSettings,
        val prevUsersMaxBid: BigDecimal?=null,
        val defaultAmount: BigDecimal?=null,
    ) : Event
    data class ShowSelectDialog(
        val item: QuickFilterItem.Select
    ) : Event

    data class OpenSelectActivity(
        val params: SelectFilterActivityContract.Input
    ) : Event

    fun onPause() {
    }

    override fun onCleared() {
        // The listeners and the timer are cancelled first, and then the channel is closed, so
        // later safeUpdate calls are dropped.
        socketListenerJob.cancel()
        auctionsUpdatesListenerJob.cancel()
        auctionsTimerJob?.cancel()
        auctionsUpdates.close()
        super.onCleared()
    }

    //region Events

    /**
     * Events emitted to the screen.
     * Provide enough data to build UI for dialogs or screen transitions.
     */
    data class ShowMultiSelectDialog(
        val item: QuickFilterItem.MultiSelect,
    ) : BaseViewModel.Event

    data class OpenMultiSelectActivity(
        val input: MultiSelectFilterActivityContract.Input,
    ) : BaseViewModel.Event

    data class ShowSortOrderDialog(
        val item: QuickFilterItem.Sort
    ) : BaseViewModel.Event

    /**
     * filterParamsJson is the filter model serialized with Gson.
     */
    data class OpenPriceFilterActivity(
        val item: QuickFilterItem.PriceRange,
        val filterParamsJson: String,
    ) : BaseViewModel.Event

    data class OpenRangeFilterActivity(
        val item: QuickFilterItem.Slider,
        val filterParamsJson: String,
    ) : BaseViewModel.Event

    data class OpenRegionSelection(
        val item: QuickFilterItem.RegionFilter,
    ) : BaseViewModel.Event

    /**
     * Built from the auction stored by onBidClick and the current bidding settings.
     */
    data class ShowBidResults(
        val auction: Auction,
        val settings: AuctionBiddingSettings,
        val bidResult: AuctionBidResult,
    ) : BaseViewModel.Event

    data class ShowToolbarSearchText(
        val text: String?
    ) : BaseViewModel.Event

    data class OpenAuctionFragment(val guid: String) : BaseViewModel.Event

    //endregion

    data class UiState(
        val items: List<Item> = emptyList(),
        val showSubscribed: Boolean? = null,
        val showHowToButton: Boolean = false,
        val showPullToRefresh: Boolean = false,
        val isHowToTooltipActive: Boolean = false,
        val isRefreshing: Boolean = false,
        val hasFavorite: Boolean? = null,
        val subscribed: Boolean? = null,
        val isSubscribed: Boolean = false,
        val isWatchEnabled: Boolean = false,
        val showSearchSuggestions: Boolean = false,
        val bidDialogFinished: Boolean = false,
        val resubscribe: Boolean = false,
    )
}
