package ng.jiji.app.ui.auctions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ng.jiji.analytics.events.Event
import ng.jiji.analytics.events.IEventsLogger
import ng.jiji.app.R
import ng.jiji.app.api.JijiApi
import ng.jiji.app.api.model.LotBidInfo
import ng.jiji.app.api.model.request.AuctionSubscribeRequest
import ng.jiji.app.api.model.response.AuctionBiddingSettings
import ng.jiji.app.client.AuctionWebSocketClient
import ng.jiji.app.net.retrofit.NetworkResult
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.launch

class AuctionsViewModel(
  private val auctionSocket: AuctionWebSocketClient,
  private val api: JijiApi,
  private val eventLogger: IEventsLogger,
  private val auctionPrefs: AuctionPrefs,
) : BaseViewModel() {

  private var auctionBiddingSettings: AuctionBiddingSettings? = null
  private var favoriteId: Long? = null
  private val _uiState = MutableStateFlow(UiState())

  fun onRemoveSubscriptionClick() {
    // With no saved-search id there is nothing to remove.
    val favId = favoriteId ?: return
    launch(Dispatchers.Default) {
      val result = api.removeSearchFromFavorites(favId).handleErrors { showError(it) }
      if (result is NetworkResult.Success) {
        // The saved search no longer exists on the server
        favoriteId = 0L
        _uiState.update { it.copy(isSubscribed = false) }
        event(BaseViewModel.ShowMessageRes(R.string.auction_notify_me_cancel_success))
        // The list reload runs on Main, after the network call on Default.
        withContext(Dispatchers.Main) { searchFirst() }
      }
    }
  }

  fun onRefresh() {
    searchFirst()
    auctionSocket.connectIfNeeded()
  }

  fun onUnsubscribeAuctionClick(auction: Auction) {
    launch(Dispatchers.Default) {
      val result = api.unsubscribeFromAuctionUpdates(auction.guid).handleErrors { showError(it) }
      // Failures were already reported by handleErrors, so this just stops.
      val success = result as? NetworkResult.Success ?: return@launch
      val response = success.result
      // A successful call can still carry errors; they are shown and local state and the list are
      // left unchanged.
      response.errors?.let { errors ->
        event(BaseViewModel.ShowMessage(errors))
        return@launch
      }
      safeUpdate(AuctionsActor.SubscriptionChanged(auction.guid, false))
      withContext(Dispatchers.Main) { searchFirst() }
    }
  }

  fun onSubscribeAuctionClick(auction: Auction) {
    // Logged before the request is sent, so the event is recorded even when the subscription then
    // fails.
    eventLogger.log(
      Event.AuctionSubscribeForAuction(
        auction.guid,
        auction.advertId,
        auction.state?.status ?: "waiting",
      )
    )
    launch(Dispatchers.Default) {
      val result = api.subscribeToAuctionUpdates(AuctionSubscribeRequest(auction.guid)).handleErrors { showError(it) }
      val success = result as? NetworkResult.Success ?: return@launch
      val response = success.result
      response.errors?.let { errors ->
        event(BaseViewModel.ShowMessage(errors))
        return@launch
      }
      safeUpdate(AuctionsActor.SubscriptionChanged(auction.guid, true))
      withContext(Dispatchers.Main) { searchFirst() }
    }
  }

  fun onBidClick(auction: Auction) {
    // Without bidding settings the click is ignored: nothing is logged, stored or shown.
    val settings = auctionBiddingSettings ?: return
    eventLogger.log(Event.AuctionPlaceBidClicked(auction.id))
    auctionPrefs.auction = auction
    // The max bid may be null when the auction has no bid yet.
    auctionPrefs.lotBid = LotBidInfo(auction.id, auction.guid, auction.bid?.maxBid?.value)
    loadPreviousUserBid(auction) { previousBid ->
      event(ShowAuctionBidDialog(auction, settings, previousBid))
    }
  }
}
