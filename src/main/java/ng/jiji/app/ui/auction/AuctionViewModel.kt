/*
 * Drives a single auction lot screen: it fetches the lot details, its live state with bids, and
 * the bidding settings in parallel, then builds the list items off the main thread into a state
 * flow that the view observes as LiveData. A websocket stream, collected from construction onward,
 * and state reloads after bids or a finished timer keep auctionState and bidsInfo current, and
 * every such change ends in showItems. showItems renders only once auction, auctionState, bidsInfo
 * and settings are all set. A bid goes through an optional confirmation dialog before the API
 * call, and the response is mapped to an AuctionBidResult that reaches the view as a one-shot
 * event.
 */
package ng.jiji.app.ui.auction

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import ng.jiji.analytics.events.IEventsLogger
import ng.jiji.analytics.events.Event as AnalyticsEvent
import ng.jiji.app.api.JijiApi
import ng.jiji.app.api.model.LotBidInfo
import ng.jiji.app.api.model.request.AuctionBidRequest
import ng.jiji.app.api.model.request.AuctionSubscribeRequest
import ng.jiji.app.api.model.response.AdFeatureGroup
import ng.jiji.app.api.model.response.AdFeatureImage
import ng.jiji.app.api.model.response.AuctionBiddingSettings
import ng.jiji.app.api.model.response.AuctionDetails
import ng.jiji.app.api.model.response.BidsInfo
import ng.jiji.app.client.AuctionWebSocketClient
import ng.jiji.app.config.BadgePrefs
import ng.jiji.app.config.Flags
import ng.jiji.app.model.AuctionWebSocketMessage
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.launch
import ng.jiji.app.ui.adverts.filters.SearchRequest
import ng.jiji.app.ui.auctions.Auction
import ng.jiji.app.ui.auctions.AuctionBidResult
import ng.jiji.app.ui.auctions.AuctionPrefs
import ng.jiji.app.ui.auctions.BidAuctionFinished
import ng.jiji.app.ui.auctions.BidChanged
import ng.jiji.app.ui.auctions.BidError
import ng.jiji.app.ui.auctions.BidRechargeBalance
import ng.jiji.app.ui.auctions.BidSuccess
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.app.ui.base.adapter.LoadingItem

class AuctionViewModel @Inject internal constructor(
    private val api: JijiApi,
    private val eventLogger: IEventsLogger,
    private val auctionPrefs: AuctionPrefs,
    private val webSocketClient: AuctionWebSocketClient

) : BaseViewModel() {

    /**
     * Set from the arguments in onCreateViewModel; loads and the socket filter read it, so reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var guid: String
    /**
     * Null until the details request succeeds; the subscription handlers change its isSubscribed
     * flags in place rather than refetching it.
     */
    var auction: AuctionDetails? = null
    /**
     * Replaced as a whole by state reloads and socket messages; makeBid only patches maxBid when
     * the server reports a higher bid.
     */
    private var bidsInfo: BidsInfo? = null
    private var auctionState: Auction.State? = null
    /**
     * Starts from the cached prefs copy, so items can still render if the settings request fails.
     */
    var settings: AuctionBiddingSettings? = null
    var bidResult: AuctionBidResult? = null
    /**
     * Becomes true when a newer state spans a longer start-to-end interval than the previous one;
     * nothing here sets it back to false.
     */
    internal var timeExtended = false
    /**
     * Cleared at the start of every load and bid attempt, so an inline error lasts only until the
     * next action.
     */
    internal var bidError: String? = null

    /**
     * Last amount typed into the bid field, stored before the debounced re-render in
     * onBidValueChanged.
     */
    internal var currentBitValue: BigDecimal? = null
    private var delayedShowItemsJob: Job? = null
    /**
     * Keeps the AuctionView analytics event to one per ViewModel, even across refreshes.
     */
    private var viewTracked = false

    /**
     * Written only through update, so concurrent writers from the Default dispatcher and the main
     * thread do not overwrite each other's fields.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    private val socketListenerJob: Job

    init {
        settings = auctionPrefs.auctionBiddingSettings

        // Collects for the whole ViewModel lifetime and is cancelled in onCleared; messages that
        // arrive before the first load still update state.
        socketListenerJob = launch {
            webSocketClient.messages.collect {
                onSocketMessage(it)
            }
        }
    }

    override fun onCreateViewModel(arguments: HashMap<String, String>?) {
        super.onCreateViewModel(arguments)
        // Both the arguments map and the guid entry are required (!! throws otherwise), while a
        // missing title becomes an empty string.
        guid = arguments!![ARG_GUID]!!
        val title = arguments[ARG_TITLE] ?: ""
        _uiState.update {
            it.copy(title = title)
        }
    }

    override fun onShow() {
        super.onShow()
        webSocketClient.connectIfNeeded()

        // The full load runs only while a piece is missing, so returning to the screen keeps the
        // data already shown; the socket keeps it fresh.
        if (auction == null || auctionState == null || bidsInfo == null) {
            loadAuction()
        }
    }

    private fun loadAuction() {
        bidError = null
        showLoading(Loading.BLOCKING)
        launch {
            // The three requests run concurrently. Only the details call goes through
            // handleErrors; the state and settings calls just skip their assignment when they
            // fail.
            val awaits = listOf(
                async {
                    handleErrors(api.auctionAd(guid)).onSuccess {
                        auction = it
                    }
                },
                async {
                    api.auctionAdState(guid).onSuccess {
                        auctionState = it.auction
                        bidsInfo = it.bidsInfo
                    }
                },
                async {
                    api.auctionSettings().onSuccess { response ->
                        response.auctionBiddingSettings?.let {
                            settings = it
                            // Persisted so the next ViewModel starts with these settings in init.
                            auctionPrefs.auctionBiddingSettings = it
                        }
                    }
                }
            )
            awaits.awaitAll()
            // Runs after all three requests finish, whatever their outcome.
            setLoading(Loading.NONE)
            auction?.let {
                if (!viewTracked) {
                    viewTracked = true
                    eventLogger.log(AnalyticsEvent.AuctionView(it.id))
                }
            }
            // If any piece is still null after a failed request, showItems returns early and the
            // current items stay on screen.
            showItems()
        }
    }

    /**
     * Returns silently unless all four inputs are present. Items are built on Dispatchers.Default,
     * and an empty result is replaced by a single LoadingItem placeholder. favCount is re-read
     * from BadgePrefs on every call.
     */
    private fun showItems() {
        val auction = auction ?: return
        val auctionState = auctionState ?: return
        val bidsInfo = bidsInfo ?: return
        val settings = settings ?: return

        launch(Dispatchers.Default) {
            val items = auctionItems(auctionState, auction, bidsInfo, settings)
            val stubItem = if (items.isEmpty()) LoadingItem() else null
            _uiState.update {
                it.copy(items = listOfNotNull(stubItem) + items, favCount = BadgePrefs.getSavedFavAdIds().size)
            }
        }
    }

    /**
     * Handles a bid result supplied from outside this class. Errors are shown inline through
     * bidError, and every other result goes to the view as ShowBidResults. The dynamic state is
     * reloaded in both cases.
     */
    fun onAuctionBidResult(result: AuctionBidResult) {
        bidResult = result
        reloadAuctionDynamicData()
        if (result is BidError) {
            bidError = result.error
            showItems()
        } else {
            event(ShowBidResults(result))
        }
    }

    fun onMakeBidClick(guid: String, amount: BigDecimal, isSuggestedAmount: Boolean) {
        // Example: with maxMarketPrice 5,000,000, a bid of 5,000,000 asks for confirmation and
        // 4,999,999 is placed directly. Without a valuation the threshold is 0, so every
        // non-negative amount asks. toLong drops fractions, so 4,999,999.9 counts as 4,999,999.
        val minValue = auction?.priceValuation?.maxMarketPrice ?: 0L
        if (amount.toLong() >= minValue) {
            // show dialog and require confirmation
            event(ShowConfirmBidAmountDialog(guid, amount, isSuggestedAmount))
        } else {
            makeBid(guid, amount, isSuggestedAmount)
        }
    }

    fun onConfirmBidAmountClick(guid: String, amount: BigDecimal, suggestedAmount: Boolean) {
        makeBid(guid, amount, suggestedAmount)
    }

    private fun makeBid(guid: String, amount: BigDecimal, suggestedAmount: Boolean) {
        // Both resets happen before the null check, so even a call with no loaded auction clears
        // the previous outcome.
        bidError = null // reset last error
        bidResult = null // reset last result
        val auction = auction ?: return

        val prevBid = bidsInfo?.maxBid?.let { BigDecimal.valueOf(it) }
        // Stores the lot ids with the max bid from before this request, so that value outlives the
        // request.
        auctionPrefs.lotBid = LotBidInfo(auction.id, guid, prevBid)

        // The request carries only whole units; the fractional part of amount is dropped.
        val amountValue = amount.toLong()

        if (suggestedAmount)
            eventLogger.log(AnalyticsEvent.AuctionQuickBid(auction.id, amount))
        else
            eventLogger.log(AnalyticsEvent.AuctionPlaceBidSubmit(auction.id, false, amount))

        launch {
            handleErrors(
                api.auctionBid(guid, AuctionBidRequest(amountValue))
            ) {
                showItems()
            }.onSuccess { result ->
                val bidResult = when {
                    result.status == "ok" -> {
                        showItems()
                        BidSuccess
                    }
                    result.balanceAmount != null && result.bidRequiredAmount != null && result.percent != null -> {
                        BidRechargeBalance(
                            amount,
                            result.balanceAmount,
                            result.bidRequiredAmount,
                            result.percent
                        )
                    }
                    result.error != null -> {
                        bidError = result.error
                        showItems()
                        BidError(result.error)
                        // Leaving the coroutine here skips storing the result, the reload and the
                        // event, so an error appears only inline.
                        return@launch
                    }
                    result.maxBid != null -> {
                        bidsInfo = bidsInfo?.copy(maxBid = result.maxBid)
                        BidChanged(result.maxBid)
                    }
                    else -> {
                        BidAuctionFinished
                    }
                }

                // Qualified to assign the property rather than the local val of the same name.
                this@AuctionViewModel.bidResult = bidResult

                reloadAuctionDynamicData()

                event(ShowBidResults(bidResult))
            }
        }
    }

    /**
     * Example: old state start 100 and end 400 gives 300; new end 460 gives 360 > 300, so
     * timeExtended turns on. Loading is cleared whether or not the request succeeds.
     */
    private fun reloadAuctionDynamicData() {
        showLoading(Loading.NON_BLOCKING)
        launch {
            api.auctionAdState(guid).onSuccess {
                val auctionState = it.auction
                // The comparison runs only when a previous state exists, so the first loaded state
                // never counts as an extension.
                if (this@AuctionViewModel.auctionState?.run { auctionState.end - auctionState.start > end - start } == true) {
                    timeExtended = true
                }
                this@AuctionViewModel.auctionState = auctionState
                bidsInfo = it.bidsInfo
                showItems()
            }
            setLoading(Loading.NONE)
        }
    }

    fun onSubscribeAuction(guid: String) {
        setLoading(Loading.NON_BLOCKING)
        launch {
            // Analytics reports "waiting" while no state has loaded yet.
            val state = auctionState?.status ?: "waiting"
            eventLogger.log(AnalyticsEvent.AuctionSubscribeForAuction(guid, auction?.id ?: 0L, state))
            handleErrors(
                api.subscribeToAuctionUpdates(AuctionSubscribeRequest(guid))
            ) { setLoading(Loading.NONE) }.onSuccess {
                // A non-blank errors string from the server is shown as a message and leaves the
                // local flag unchanged.
                if (!it.errors.isNullOrBlank()) {
                    event(ShowMessage(it.errors))
                } else {
                    auction?.isSubscribed = true
                    showItems()
                }
            }
            setLoading(Loading.NONE)
        }
    }

    /**
     * Mirrors onSubscribeAuction without the analytics event.
     */
    fun onUnsubscribeAuction(guid: String) {
        setLoading(Loading.NON_BLOCKING)
        launch {
            handleErrors(
                api.unsubscribeFromAuctionUpdates(guid)
            ) { setLoading(Loading.NONE) }.onSuccess {
                if (!it.errors.isNullOrBlank()) {
                    event(ShowMessage(it.errors))
                } else {
                    auction?.isSubscribed = false
                    showItems()
                }
            }
            setLoading(Loading.NONE)
        }
    }

    fun onSubscribeToSimilars(guid: String) {
        val auction = auction ?: return
        // The badge entry is changed before the request, from the flag's current value: true adds
        // the entry, while false or null removes it.
        addToUnreadSavedFavoriteSearches(auction.isSubscribedToSimilars ?: false)

        setLoading(Loading.NON_BLOCKING)
        launch {
            val state = auctionState?.status ?: "waiting"
            eventLogger.log(AnalyticsEvent.AuctionSubscribeToSimilarCars(guid, auction.id, state))
            handleErrors(
                api.auctionAdSubscribeToSimilars(AuctionSubscribeRequest(guid))
            ) { setLoading(Loading.NONE) }.onSuccess {
                if (!it.errors.isNullOrBlank()) {
                    event(ShowMessage(it.errors))
                } else {
                    // Written through the property rather than the captured local, because a
                    // reload may have replaced auction while the request ran.
                    this@AuctionViewModel.auction?.isSubscribedToSimilars = true
                    showItems()
                }
            }
            setLoading(Loading.NONE)
        }
    }

    /**
     * Builds a SearchRequest keyed by the auction id and guid with region 0. Its toString is the
     * id stored in BadgePrefs, and re-rendering then refreshes favCount.
     */
    private fun addToUnreadSavedFavoriteSearches(addOrDoNotRemove: Boolean) {
        val searchRequest = SearchRequest().apply {
            clearFilters()
            this.setRegionId(0)
            this.setSubscriptionId(auction?.id?.toInt() ?: 0)
            this.setText(auction?.guid)
            this.setAuction(true)
        }
        if (addOrDoNotRemove) BadgePrefs.addIdToSavedFavAdIds(searchRequest.toString())
        else BadgePrefs.removeIdFromSavedFavAdIds(searchRequest.toString())
        showItems()
    }

    /**
     * A finished countdown reloads only the live state, not the lot details or settings.
     */
    fun onTimerFinished() {
        reloadAuctionDynamicData()
    }

    fun onBidHistoryExpanded(auctionId: Long, expanded: Boolean) {
        if (expanded) {
            eventLogger.log(AnalyticsEvent.AuctionShowBidHistory(auctionId))
        }
    }

    fun onPhotoClicked(photo: AuctionDetails.Image) {
        val auction = auction ?: return
        // The call-to-action is shown only when that flag is active and the status is exactly
        // "active".
        val showCTA = Flags.isActive("app_17834") && auctionState?.status == "active"
        // The photo is matched by URL; if it is not found, the -1 index becomes 0.
        val position = auction.photos.map { it.url }.indexOf(photo.url).coerceAtLeast(0)
        event(ShowGalleryFragment(auction, null, position, showCTA))
    }

    fun onFeaturePhotosIconClicked(group: AdFeatureGroup) {
        // Images without a URL are dropped, and no gallery opens when none remain.
        val images = group.getAllFeaturesImages().mapNotNull { it.imageUrl }
        if (images.isNotEmpty()) {
            event(ShowGalleryFragment(null, images, 0))
        }
    }

    fun onFeaturePhotoClicked(image: AdFeatureImage?, photos: List<AdFeatureImage>?) {
        val auction = auction ?: return
        // An explicitly passed list takes priority over all feature images of the auction; an
        // unmatched or null image opens at position 0.
        val featuresImages = photos?.map { it.url } ?: auction.getAllFeaturesImages().mapNotNull { it.imageUrl }
        if (featuresImages.isNotEmpty()) {
            val position = featuresImages.indexOf(image?.url).takeIf { it >= 0 } ?: 0
            event(ShowGalleryFragment(null, featuresImages, position))
        }
    }

    fun onFeatureExpanded(title: String, expanded: Boolean) {
        val auction = auction ?: return
        if (expanded) {
            eventLogger.log(AnalyticsEvent.AuctionAdExpandFeature(auction.id, title))
        } else {
            eventLogger.log(AnalyticsEvent.AuctionAdCollapseFeature(auction.id, title))
        }
    }

    /**
     * Unlike onShow, this reloads everything unconditionally.
     */
    fun onRefresh() {
        loadAuction()
        webSocketClient.connectIfNeeded()
    }

    fun onRechargeBalanceClicked() {
        auction?.id?.let {
            eventLogger.log(AnalyticsEvent.AuctionRechargeBalanceClicked(it))
        }
    }

    override fun onCleared() {
        super.onCleared()
        socketListenerJob.cancel()
    }

    fun onGalleryResult(action: String, position: Int) {
        if (action == "ACTION_AUCTION_PLACE_BID") {
            // Finds the adapter position of the state block that holds the bid input; nothing
            // happens if it is not in the list.
            val index = _uiState.value.items.indexOfFirst { it is AuctionItem.StateInfo }
            if (index >= 0) {
                event(FocusBidInput(index))
            }
        }
    }

    fun onBidValueChanged(amount: BigDecimal) {
        currentBitValue = amount
        // Debounce: every change cancels the pending render, so changes at 0 ms and 100 ms give a
        // single showItems at about 300 ms.
        delayedShowItemsJob?.cancel()
        delayedShowItemsJob = launch {
            delay(200)
            showItems()
        }
    }

    /**
     * Only messages for this guid count. Each can carry a new state, new bids, or both. map runs
     * over every message before any, so all of them are applied, then the list re-renders once.
     */
    private fun onSocketMessage(message: List<AuctionWebSocketMessage>) {
        val updatedAny = message.filter { it.guid == guid }
            .map {
                var updated = false
                it.auction?.let { newState ->
                    auctionState?.run {
                        if (newState.end - newState.start > end - start) {
                            timeExtended = true
                        }
                    }
                    auctionState = newState
                    updated = true
                }
                it.bids?.let { bidsInfo ->
                    this.bidsInfo = bidsInfo
                    updated = true
                }
                updated
            }
            .any { it }

        if (updatedAny) {
            showItems()
        }
    }

    data class ShowConfirmBidAmountDialog(
        val guid: String,
        val amount: BigDecimal,
        val suggestedAmount: Boolean
    ) : Event

    class ShowBidResults(val bidResult: AuctionBidResult) : Event

    /**
     * Opens either with the full auction and a photo position, or with a plain list of image URLs.
     */
    class ShowGalleryFragment(
        val auction: AuctionDetails? = null,
        val images: List<String>? = null,
        val position: Int,
        val showCTA: Boolean = false
    ) : Event

    class FocusBidInput(val position: Int): Event


    /**
     * Holds the whole screen state, replaced through copy on each update.
     */
    data class UiState(
        var title: String = "",
        var referral: String = "",
        val favCount: Int = 0,
        val isFavorite: Boolean? = null,
        var items: List<Item> = emptyList()
    )

    companion object {
        const val ARG_GUID = "ARG_GUID"
        const val ARG_TITLE = "ARG_TITLE"
    }
}
