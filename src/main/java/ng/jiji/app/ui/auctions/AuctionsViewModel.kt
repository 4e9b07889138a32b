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

class AuctionsViewModel @Inject constructor(
    private val auctionSocket: AuctionWebSocketClient,
    private val converter: AuctionConverter,
    private val api: JijiApi,
    private val userPreferences: UserPreferences,
    private val gson: GsonProvider,
    private val globalScreenViewsTracker: IScreenViewsTracker,
    private val ctrTracker: ListingCTRTracker,
    private val regionsProvider: IRegionsProvider,
    private val eventLogger: IEventsLogger,
    private val configProvider: ConfigProvider,
    private val auctionPrefs: AuctionPrefs,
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
        const val AUCTION_PARENT_CATEGORY = 6
        const val AUCTION_CATEGORY = 29
        const val UNKNOWN_SUBSCRIPTION_ID = Int.MAX_VALUE

        const val MAX_SUGGEST_COUNT = 3
        const val SHOW_HOW_TO_BUTTON_MAX_COUNT = 3
    }

    private var totalPagesReceived: Int = 0
    private val preEmptivePositionToEnd: Int

    private val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    private var suggestedQuery: String? = null

    private var isTextSearch: Boolean = false

    private var sorts: List<SortOrder> = emptyList()

    private var regionsAdsCounts: Map<Int, Int> = emptyMap()

    internal var displayedSearchSuggestions = listOf<SearchSuggestResponse.Suggest>()
        private set

    private var job: Job? = null
    private var searchSuggestionsJob: Job? = null
    private var delayedShowItemsJob: Job? = null
    private var auctionsTimerJob: Job? = null

    /**
     * US symbols keep the comma grouping whatever the device locale, e.g. 1234567 becomes
     * "1,234,567".
     */
    private val decimalFormat: DecimalFormat =
        DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US))

    internal var filters: List<AuctionFiltersResponse.Filter>? = null
    private var totalFound: Int? = null
    internal var nextUrl: String? = null
    private var auctionBiddingSettings: AuctionBiddingSettings? = null

    private var favoriteId: Long? = null
    private var favoriteFilters: AuctionFavoriteSaveRequest? = null
    var initialSearchText: String? = null

    private var tab: String = "active"
    var request: SearchRequest = SearchRequest()

    // Every change of the history is persisted to the preferences.
    internal var searchQueryHistory: List<String>? =
        userPreferences.restoreString("auction_searches")?.let {
            // Malformed stored JSON is logged and the history starts empty.
            try {
                gson.gson.fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type)
            } catch (e: JsonParseException) {
                Timber.e(e)
                null
            }
        } ?: emptyList()
        /**
         * The value is persisted before the field changes. A null value stores null.
         */
        private set(value) {
            userPreferences.storeString("auction_searches", value?.let {
                gson.gson.toJson(it, List::class.java)
            })
            field = value
        }

    var initialListPosition: Pair<Int, Int?>? = null
    private var showAuctionListCount: Int = 0

    /**
     * Writes to the preferences stop once the value passes SHOW_HOW_TO_BUTTON_MAX_COUNT, so the
     * stored count never exceeds 3 while the in-memory count can reach 4.
     */
    private fun setShowAuctionListCount(value: Int) {
        showAuctionListCount = value
        if (value <= SHOW_HOW_TO_BUTTON_MAX_COUNT) {
            auctionPrefs.showAuctionListCount = value
        }
    }

    private val socketListenerJob: Job = launch(Dispatchers.IO) {
        auctionSocket.messages.collect(AuctionMessagesCollector(this@AuctionsViewModel))
    }

    /**
     * A rendezvous channel, so each send suspends until the actor takes the event.
     */
    private val auctionsUpdates = Channel<AuctionsActor.AuctionsDataEvent>()

    // A single actor handles the queued updates one after another.
    private val auctionsUpdatesListenerJob = launch(Dispatchers.Default) {
        val actor = AuctionsActor()
        auctionsUpdates.consumeEach {
            actor.onReceive(it)
        }
    }

    init {
        // Falls back to 7 when the config gives no preload trigger count.
        preEmptivePositionToEnd = configProvider.getPrefs().getListingPreloadTriggerCount(7)

        showAuctionListCount = auctionPrefs.showAuctionListCount

        // Each new view model counts one more showing. A stored 0 becomes 1 and the tooltip shows.
        // A stored 3 becomes 4, which is not stored, so the tooltip stays hidden on every later
        // showing.
        setShowAuctionListCount(showAuctionListCount + 1)
        _uiState.update {
            it.copy(isHowToTooltipActive = showAuctionListCount <= SHOW_HOW_TO_BUTTON_MAX_COUNT)
        }
    }

    override fun onCreateViewModel(arguments: HashMap<String, String>?) {
        super.onCreateViewModel(arguments)
        val deepLink = arguments?.get(ARG_DEEPLINK)
        if (deepLink != null) {
            // A deep link that fails to parse is ignored and the default request is kept.
            val uri = try {
                Uri.parse(deepLink)
            } catch (ex: Exception) {
                null
            }
            val deepLinkRequest = uri?.let { converter.fromDeepLink(it) }
            if (deepLinkRequest != null) {
                // Tab and sort are taken out of the filters map so they are not kept as filter
                // params.
                request = deepLinkRequest

                (request.filters.remove(PARAM_TAB) as String?)?.let { tab = it }
                (request.filters.remove(PARAM_SORT) as String?)?.let { request.sort = it }
            }
        }

        // The user's default region replaces any region the deep link set.
        request.regionId = regionsProvider.userDefaultRegionId

        // An explicit tab argument is applied after the deep link, so it wins over the deep link's
        // tab.
        arguments?.get(PARAM_TAB)?.let {
            tab = it
        }

        // Likewise, an explicit query replaces the deep link's text.
        arguments?.get(PARAM_QUERY)?.let {
            request.text = it
        }

        // Blank text counts as no initial search.
        initialSearchText = if (request.text.isNullOrBlank()) null else request.text

        // The favorite search is only loaded while no favoriteId is known yet.
        if (favoriteId == null) {
            loadFavoriteSearch()
        }

        searchFirst()
    }

    override fun onShow() {
        super.onShow()
        auctionSocket.connectIfNeeded()
    }

    override fun onRetry() {
        _viewState.update { it.copy(error = Error.NONE) }
        // Paging resumes only when the settings, filters and next page URL are all loaded.
        // Otherwise the search restarts from the first page.
        if (auctionBiddingSettings != null && filters != null && nextUrl != null) {
            onLoadMore()
        } else {
            searchFirst()
        }
    }
}
