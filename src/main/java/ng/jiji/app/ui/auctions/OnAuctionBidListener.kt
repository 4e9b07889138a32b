/*
 * Callbacks that a lot's bid input sends to its host: value edits, placing a bid, opening the
 * recharge page with the shortfall, toggling the bid history and dropping a status observer.
 */
package ng.jiji.app.ui.auctions

import java.math.BigDecimal

/**
 * Events of the bid input of a lot.
 */
interface OnAuctionBidListener {
    fun onBidValueChanged(amount: BigDecimal)

    fun onMakeBidClick(guid: String, amount: BigDecimal, isSuggestedAmount: Boolean)

    fun openRechargePage(bidAmount: BigDecimal, rechargeAmount: Long, balance: Long, percent: Int)

    fun onBidHistoryExpanded(auctionId: Long, expanded: Boolean)

    fun unsubscribeAuctionStatusChanged(listener: IAuctionStatusObserver)
}
