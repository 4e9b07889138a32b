/*
 * Holds the string identifiers for the auction tabs.
 */
package ng.jiji.app.ui.auctions

object AuctionTabs {
    const val ACTIVE = "active"
    const val FINISHED = "finished"
    const val I_BID_AT = "bid_at"
    const val SOON = "soon"
    const val WAITING = "waiting"
}
