package ng.jiji.app.ui.auctions

import java.math.BigDecimal
import java.text.DecimalFormat
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ng.jiji.app.api.JijiApi
import ng.jiji.app.api.PageRequest
import ng.jiji.app.api.model.response.AuctionBiddingSettings
import ng.jiji.app.client.AuctionWebSocketClient
import ng.jiji.app.config.ConfigProvider
import ng.jiji.app.net.time.TimeProvider
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.launch
import timber.log.Timber

class AuctionsViewModel(
    private val auctionSocket: AuctionWebSocketClient,
    private val converter: AuctionConverter,
    internal val api: JijiApi,
    private val configProvider: ConfigProvider,
    private val auctionPrefs: AuctionPrefs,
    private val serverTimeProvider: TimeProvider
) : BaseViewModel() {

    internal val _uiState = MutableStateFlow(UiState())
    fun onMakeBidClick(guid: String, amount: BigDecimal, suggestedAmount: Boolean) {
        launch(Dispatchers.Default) {
            bidFromClick(amount, this@AuctionsViewModel, guid, suggestedAmount)
        }
    }

    fun onConfirmBidAmountClick(guid: String, amount: BigDecimal, suggestedAmount: Boolean) {
        makeBid(guid, amount, suggestedAmount)
    }

    fun onChangeBidAmountClick(guid: String, amount: BigDecimal) {
        // Nothing happens until bidding settings are loaded.
        val biddingSettings = auctionBiddingSettings ?: return
        launch(Dispatchers.Default) {
            val deferredAuction = CompletableDeferred<Auction?>()
            safeUpdate(AuctionsActor.FindAuction(guid, deferredAuction))
            // No dialog is shown when the auction is not found.
            val auction = deferredAuction.await() ?: return@launch
            event(
                ShowAuctionBidDialog(
                    auction = auction,
                    biddingSettings = biddingSettings,
                    minStep = amount
                )
            )
        }
    }

    internal fun makeBid(guid: String, amount: BigDecimal, suggestedAmount: Boolean) {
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
        val auction = auctionPrefs.auction ?: return
        event(ShowBidResults(auction, biddingSettings, result))
    }

    private var auctionsTimerJob: Job? = null

    internal fun updateAuctionMaxBid(guid: String, amount: BigDecimal) {
        launch {
            val s = configProvider.prefs.currencySymbol + decimalFormat.format(amount)
            safeUpdate(AuctionsActor.BidAddedByUser(guid, amount, s))
            showItemsDelayed()
        }
    }

    fun onRemoveSubscriptionToFilterResultsClick(subscriptionId: Long) {
        launch(Dispatchers.Default) {
            api.removeSearchFromFavorites(subscriptionId).handleErrors(
                errorHandler = removeSubscriptionErrorHandler()
            ).onSuccess {
                // After removal the request is marked as having no subscription before the list is
                // reloaded.
                request.subscriptionId = -1
                showItems()
            }
        }
    }

    fun onSubscribeToFilterResultsClick() {
        // Request and tab are read now, so the coroutine uses the values from the moment of the
        // click.
        val request = this.request
        val tab = this.tab
        launch(Dispatchers.Default) {
            subscribeToFilter(request, tab, this@AuctionsViewModel)
        }
    }

    fun onSaveState(pageRequest: PageRequest) {
        pageRequest.addArgument(ARG_DEEPLINK, converter.createDeeplink(request, tab))
    }

    fun onTimerFinished(auction: Auction, status: String) {
        // Only a timer for the tab being shown asks for a resubscribe.
        if (status == tab) {
            _uiState.update { it.copy(resubscribe = true) }
        }
    }

    private fun listenToAuctionStatusChanges() {
        // Cancelling first keeps a single timer loop, so statuses are not updated twice.
        auctionsTimerJob?.cancel()
        auctionsTimerJob = launch(Dispatchers.IO) {
            // Captured before the request so the server time sent and the later subtraction share
            // one instant.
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
                // A null reply ends the loop, so no timer runs until this method is called again.
                val nextClientTime = nextStatusChangeServerTime.await() ?: break
                val connected = if (auctionSocket.socketConnected) {
                    AUCTION_SOCKET_CONNECTED_TIMEOUT_MILLIS
                } else {
                    0L
                }
                // Delay until the next status change, converted back to client time, measured from
                // the moment the request was made. While the socket is connected the local update
                // waits another 3 s. Example: change at client time 10000, clientTime 4000,
                // connected gives 10000 + 3000 - 4000 = 9000 ms.
                val remainsMillis: Long =
                    serverTimeProvider.getClientTime(nextClientTime) + connected - clientTime
                // A time already passed, or zero, triggers the update at once without delaying.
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
                // The base time is taken again before the new request, so the next delay starts
                // from the same instant.
                clientTime = System.currentTimeMillis()
                // A CompletableDeferred completes only once, so each round needs a fresh one.
                // Reusing the old one would return its value at once and loop without waiting.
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

    companion object {
        const val ARG_DEEPLINK = "ARG_DEEPLINK"
        private const val AUCTION_SOCKET_CONNECTED_TIMEOUT_MILLIS = 3000L
    }

    private var auctionBiddingSettings: AuctionBiddingSettings? = null
    private val decimalFormat: DecimalFormat
}
