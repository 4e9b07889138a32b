package ng.jiji.app.model

import com.google.gson.annotations.SerializedName
import ng.jiji.app.api.model.response.BidsInfo
import ng.jiji.app.ui.auctions.Auction

/**
 * One message of the auctions websocket: type tells what changed ("auction-status" for a new
 * status); auction and bids carry the lot's new state and bids when they changed.
 */
data class AuctionWebSocketMessage(
    @SerializedName("type")
    val type: String?,
    @SerializedName("guid")
    val guid: String?,
    @SerializedName("auction_id")
    val auctionId: Long?,
    @SerializedName("auction")
    val auction: Auction.State?,
    @SerializedName("bids")
    val bids: BidsInfo?
)
