package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName
import ng.jiji.app.ui.auctions.Auction

/**
 * The live part of a lot: its state (status and times) and its bids, under the same keys as the
 * websocket messages.
 */
class AuctionLotStateApiResponse(
    @SerializedName("auction")
    val auction: Auction.State,
    @SerializedName("bids")
    val bidsInfo: BidsInfo
)

/**
 * Bids of a lot, newest first. maxBid is the highest bid (null while there is none), bidders and
 * bids count the people and the bids, isMyBidMax tells whether the highest bid is the user's.
 */
data class BidsInfo(
    @SerializedName("items")
    val items: List<Bid>,
    @SerializedName("bidders")
    val bidders: Int,
    @SerializedName("bids")
    val bids: Int,
    @SerializedName("max_bid")
    val maxBid: Long?,
    @SerializedName("is_my_bid_max")
    val isMyBidMax: Boolean
) {
    /**
     * amount is the whole amount as text; my marks the user's own bids.
     */
    data class Bid(
        @SerializedName("user")
        val user: String?,
        @SerializedName("amount")
        val amount: String,
        @SerializedName("time")
        val time: String?,
        @SerializedName("my")
        val my: Boolean
    )
}
