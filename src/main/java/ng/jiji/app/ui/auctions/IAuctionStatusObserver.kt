package ng.jiji.app.ui.auctions

/**
 * A view that follows a lot's status over time (its timer); it tells its listener when it stops
 * following.
 */
interface IAuctionStatusObserver
