package ng.jiji.app.api.model.response

/**
 * The lot page reply is the lot itself.
 */
typealias AuctionDetailsResponse = AuctionDetails
