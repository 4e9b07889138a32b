package ng.jiji.app.ui.auctions

import java.math.BigDecimal
import kotlin.math.roundToInt

/**
 * What came of a bid: taken, refused for a low balance, outbid meanwhile, refused with a message,
 * or the lot had already finished.
 */
sealed class AuctionBidResult

object BidSuccess : AuctionBidResult()

/**
 * The balance does not cover percent% of the bid: requireAmount is what it must reach, so the
 * shortfall is requireAmount - balanceAmount (whole units).
 */
class BidRechargeBalance(
    val bidAmount: BigDecimal,
    balance: BigDecimal,
    required: BigDecimal,
    percent: Double,
) : AuctionBidResult() {
    val balanceAmount: Long = balance.toLong()
    val requireAmount: Long = required.toLong()
    val percent: Int = percent.roundToInt()
}

/**
 * Someone placed maxBid before this bid arrived.
 */
data class BidChanged(val maxBid: Long) : AuctionBidResult()

data class BidError(val error: String) : AuctionBidResult()

object BidAuctionFinished : AuctionBidResult()
