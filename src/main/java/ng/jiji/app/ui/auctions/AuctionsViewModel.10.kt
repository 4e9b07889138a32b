package ng.jiji.app.ui.auctions

import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.consumeAsFlow
import ng.jiji.app.api.model.response.AuctionBiddingSettings
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.launch
import ng.jiji.app.pages.pickers.select.SelectFilterActivityContract
import ng.jiji.app.ui.adverts.AdvertsViewModel
import ng.jiji.app.ui.adverts.filters.QuickFilterItem

class AuctionsViewModel @Inject constructor(
    private val actor: AuctionsActor
) : BaseViewModel() {

    companion object

    private val socketListenerJob: Job = launch {
        actor.auctionIdsWatchSocket.setHandler { safeEvent(it) }
    }

    /**
     * This channel has no buffer, so each send suspends until the listener below receives it.
     */
    private val auctionsUpdates = Channel<AuctionsActor.AuctionsDataEvent>()
    private val auctionsUpdatesListenerJob = launch {
        val socket = actor.auctionsUpdatesSocket
        // The 100 ms delay runs once and does not loop, so it only gives the socket handler a
        // chance to register before updates are consumed.
        if (!socketListenerJob.isCompleted) {
            delay(100)
        }
        observe(auctionsUpdates.consumeAsFlow()) {
            // An empty batch drops every subscription, whatever its action.
            if (it.data.isEmpty()) {
                socket.unsubscribeAll()
            } else {
                val topics = it.data.map { AuctionTopic(it.auctionId) }
                when (it.action) {
                    AuctionsActor.WSDataEvent.Action.ADD -> socket.addTopics(topics)
                    AuctionsActor.WSDataEvent.Action.REMOVE -> socket.removeTopics(topics)
                }
            }
        }
    }

    private var auctionsTimerJob: Job? = null

    private var favoriteId: Long? = null

    private var initialListPosition: Pair<Int, Int>? = null
    private var initialSearchText: String? = null

    private var delayedShowItemsJob: Job? = null


    private fun showItemsDelayed() {
        // A new call cancels the pending one, so only the last call within 200 ms shows items.
        delayedShowItemsJob?.cancel()
        delayedShowItemsJob = launch {
            kotlinx.coroutines.delay(200)
            showItems()
        }
    }

    /**
     * The saved scroll position and search text are each applied once, then cleared.
     */
    fun onItemListDisplayed() {
        initialListPosition?.let {
            event(AdvertsViewModel.ScrollToPosition(it.first, it.second, false))
            initialListPosition = null
        }
        initialSearchText?.let {
            event(ShowToolbarSearchText(it))
            initialSearchText = null
        }
    }

    /**
     * Sending on a closed channel throws, so this skips sending once onCleared has closed the
     * channel.
     */
    private suspend fun safeUpdate(event: AuctionsActor.AuctionsDataEvent) {
        if (!auctionsUpdates.isClosedForSend) {
            auctionsUpdates.send(event)
        }
    }


    data class ShowMessageChooseParentFilter(val childFilterTitle: CharSequence, val parentFilterTitle: String?) : Event

    data class ShowSoonAuctionDialog(
        val auction: Auction
    ) : Event
    data class ShowHowToBuyActivity(
        val youtubeId: String
    ) : Event
    data class ShowNotifyMeDialog(
        val favoriteId: Long,
        val make: String?,
        val grades: List<String>?,
        val condition: String?,
    ) : Event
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
        socketListenerJob.cancel()
        auctionsUpdatesListenerJob.cancel()
        auctionsTimerJob?.cancel()
        // Closing the channel makes later safeUpdate calls skip sending.
        auctionsUpdates.close()
        super.onCleared()
    }
}
