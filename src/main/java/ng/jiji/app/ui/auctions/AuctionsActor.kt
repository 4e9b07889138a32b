package ng.jiji.app.ui.auctions

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.CompletableDeferred
import ng.jiji.app.api.model.response.AuctionTab
import ng.jiji.app.api.model.response.BidsInfo
import ng.jiji.app.model.AuctionWebSocketMessage

/**
 * Holds the loaded lots of the auctions list and their tabs. It is fed one event at a time (from
 * a single coroutine), so the lots are never read and changed at once; questions are answered
 * through the event's deferred.
 */
class AuctionsActor {

    sealed class AuctionsDataEvent

    object ClearAuctions : AuctionsDataEvent()

    data class NewAuctions(val auctions: List<Auction>) : AuctionsDataEvent()

    data class UpdateTabs(val tabs: List<AuctionTab>) : AuctionsDataEvent()

    /** Live changes of lots (state, bids) from the websocket. */
    data class UpdateAuctions(val messages: List<AuctionWebSocketMessage>, val tab: String) : AuctionsDataEvent()

    data class SubscriptionChanged(val guid: String, val subscribed: Boolean) : AuctionsDataEvent()

    /** The user's own bid was taken; formattedAmount is the amount as shown. */
    data class BidAddedByUser(val guid: String, val amount: BigDecimal, val formattedAmount: String) : AuctionsDataEvent()

    /** Moves the lots whose start or end has passed (server time, ms) to their next status. */
    data class UpdateStatuses(val serverCurrentTime: Long, val currentTab: String) : AuctionsDataEvent()

    class GetAuctionsAndTabs(val deferred: CompletableDeferred<Pair<List<Auction>, List<AuctionTab>>>) : AuctionsDataEvent()

    /** The guids of the lots whose time was extended by late bids. */
    class GetExtendedAuctions(val deferred: CompletableDeferred<Set<String>>) : AuctionsDataEvent()

    class FindAuction(val guid: String, val deferred: CompletableDeferred<Auction?>) : AuctionsDataEvent()

    /** Whether the list holds lots, so that scrolling to its end may load the next page. */
    class GetShouldLoadMore(val deferred: CompletableDeferred<Boolean>) : AuctionsDataEvent()

    /**
     * The next server time (ms) after serverClientTime when a lot starts or ends, or null when no
     * lot will change.
     */
    class GetNextStatusUpdateTime(val serverClientTime: Long, val deferredTime: CompletableDeferred<Long?>) : AuctionsDataEvent()

    private val auctions = mutableListOf<Auction>()
    private var tabs: List<AuctionTab> = emptyList()
    private val extendedAuctions = mutableSetOf<String>()

    private val decimalFormat = DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US))

    fun onReceive(event: AuctionsDataEvent) {
        when (event) {
            is ClearAuctions -> {
                auctions.clear()
                extendedAuctions.clear()
            }
            is NewAuctions -> auctions += event.auctions
            is UpdateTabs -> tabs = event.tabs
            is UpdateAuctions -> event.messages.forEach { applyMessage(it) }
            is SubscriptionChanged -> update(event.guid) { it.copy(isSubscribed = event.subscribed) }
            is BidAddedByUser -> update(event.guid) {
                it.copy(
                    bid = Auction.Bid(
                        bidsCount = (it.bid?.bidsCount ?: 0) + 1,
                        maxBid = Auction.MaxBid(event.amount, event.formattedAmount, true),
                        isUserBid = true,
                    )
                )
            }
            is UpdateStatuses -> {
                val now = event.serverCurrentTime
                auctions.indices.forEach { i ->
                    val state = auctions[i].state ?: return@forEach
                    val status = when {
                        state.status == AuctionTabs.WAITING && state.start * 1000 <= now ->
                            if (state.end * 1000 <= now) AuctionTabs.FINISHED else AuctionTabs.ACTIVE
                        state.status == AuctionTabs.ACTIVE && state.end * 1000 <= now -> AuctionTabs.FINISHED
                        else -> return@forEach
                    }
                    auctions[i] = auctions[i].copy(state = state.copy(status = status))
                }
            }
            is GetAuctionsAndTabs -> event.deferred.complete(auctions.toList() to tabs)
            is GetExtendedAuctions -> event.deferred.complete(extendedAuctions.toSet())
            is FindAuction -> event.deferred.complete(auctions.firstOrNull { it.guid == event.guid })
            is GetShouldLoadMore -> event.deferred.complete(auctions.isNotEmpty())
            is GetNextStatusUpdateTime -> {
                val after = event.serverClientTime
                val next = auctions.mapNotNull { it.state }
                    .mapNotNull { state ->
                        when (state.status) {
                            AuctionTabs.WAITING -> state.start * 1000
                            AuctionTabs.ACTIVE -> state.end * 1000
                            else -> null
                        }
                    }
                    .filter { it > after }
                    .minOrNull()
                event.deferredTime.complete(next)
            }
        }
    }

    /**
     * A longer start-to-end span than before means the lot was extended; new bids replace the
     * lot's bid summary.
     */
    private fun applyMessage(message: AuctionWebSocketMessage) {
        val guid = message.guid ?: return
        update(guid) { auction ->
            var updated = auction
            message.auction?.let { newState ->
                auction.state?.let { old ->
                    if (newState.end - newState.start > old.end - old.start) extendedAuctions += guid
                }
                updated = updated.copy(state = newState)
            }
            message.bids?.let { updated = updated.copy(bid = bidOf(it, auction.bid)) }
            updated
        }
    }

    /**
     * Without a highest bid nobody has bid, so the lot has no bid summary.
     */
    private fun bidOf(bids: BidsInfo, old: Auction.Bid?): Auction.Bid? {
        val maxBid = bids.maxBid ?: return null
        return Auction.Bid(
            bidsCount = bids.bids,
            maxBid = Auction.MaxBid(BigDecimal.valueOf(maxBid), decimalFormat.format(maxBid), bids.isMyBidMax),
            isUserBid = (old?.isUserBid ?: false) || bids.items.any { it.my },
        )
    }

    private inline fun update(guid: String, change: (Auction) -> Auction) {
        val i = auctions.indexOfFirst { it.guid == guid }
        if (i >= 0) auctions[i] = change(auctions[i])
    }
}
