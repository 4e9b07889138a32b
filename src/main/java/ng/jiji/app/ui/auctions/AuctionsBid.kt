package ng.jiji.app.ui.auctions

import java.math.BigDecimal
import kotlinx.coroutines.CompletableDeferred
import ng.jiji.analytics.events.Event
import ng.jiji.app.api.model.request.AuctionBidRequest
import ng.jiji.app.api.model.response.AuctionBiddingSettings
import ng.jiji.app.net.retrofit.NetworkResult
import ng.jiji.app.pages.base.BaseViewModel

/**
 * A bid made in the list's bid dialog. A picked quick amount is logged as a quick bid; the bid is
 * then placed.
 */
internal suspend fun bidFromClick(
    amount: BigDecimal,
    viewModel: AuctionsViewModel,
    guid: String,
    suggestedAmount: Boolean,
) {
    if (suggestedAmount) {
        findAuction(viewModel, guid)?.let { viewModel.eventLogger.log(Event.AuctionQuickBid(it.id, amount)) }
    }
    viewModel.makeBid(guid, amount, suggestedAmount)
}

/**
 * Places the bid (whole units only) and shows what came of it: taken (the lot's highest bid
 * becomes the user's), a balance too low for the deposit rule (recharge), outbid meanwhile, refused
 * with the server's message, or the lot had finished. A failed request shows its error.
 */
internal suspend fun makeBidCoroutine(
    suggestedAmount: Boolean,
    viewModel: AuctionsViewModel,
    amount: BigDecimal,
    guid: String,
    biddingSettings: AuctionBiddingSettings,
) {
    val auction = findAuction(viewModel, guid) ?: viewModel.auctionPrefs.auction?.takeIf { it.guid == guid }
    auction?.let { viewModel.eventLogger.log(Event.AuctionPlaceBidSubmit(it.id, suggestedAmount, amount)) }

    viewModel.showLoading(BaseViewModel.Loading.BLOCKING)
    val result = viewModel.handleErrors(viewModel.api.auctionBid(guid, AuctionBidRequest(amount.toLong())))
    viewModel.setLoading(BaseViewModel.Loading.NONE)
    val response = (result as? NetworkResult.Success)?.result ?: return

    val balance = response.balanceAmount
    val required = response.bidRequiredAmount
    val percent = response.percent
    val bidResult = when {
        response.status == "ok" -> {
            viewModel.updateAuctionMaxBid(guid, amount)
            BidSuccess
        }
        balance != null && required != null && percent != null -> BidRechargeBalance(amount, balance, required, percent)
        response.error != null -> BidError(response.error)
        response.maxBid != null -> BidChanged(response.maxBid)
        else -> BidAuctionFinished
    }
    if (auction != null) {
        viewModel.event(AuctionsViewModel.ShowBidResults(auction, biddingSettings, bidResult))
    } else {
        viewModel.onAuctionBidResult(bidResult)
    }
}

private suspend fun findAuction(viewModel: AuctionsViewModel, guid: String): Auction? {
    val deferred = CompletableDeferred<Auction?>()
    viewModel.safeUpdate(AuctionsActor.FindAuction(guid, deferred))
    return deferred.await()
}
