package ng.jiji.app.api.model

import java.math.BigDecimal

/**
 * The lot a bid is being placed on, with the highest bid before it (null when there was none).
 * Stored as JSON in AuctionPrefs.
 */
data class LotBidInfo(
    val auctionId: Long,
    val guid: String,
    val maxBid: BigDecimal?
)
