package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * Reply of JijiApi.auctionSettings; the bidding settings are kept only when status is "ok".
 */
class AuctionSettingsResponse(
    @SerializedName("bidding_settings")
    val auctionBiddingSettings: AuctionBiddingSettings?
) : BaseResponse()

/**
 * bidPercent is the minimal step of a bid in percent; sellScale drives the chance-to-win hint.
 * The settings are also stored as JSON in AuctionPrefs.
 */
data class AuctionBiddingSettings(
    @SerializedName("bid_percent")
    val bidPercent: Double?,
    @SerializedName("sell_scale")
    val sellScale: SellScale?
)

/**
 * outbid and noBid give the hint when the bid is too low or missing. Each rule covers bids whose
 * ratio to the desired price lies in [min, max); a rule without max has no upper bound.
 */
data class SellScale(
    @SerializedName("outbid")
    val outbid: Message,
    @SerializedName("no_bid")
    val noBid: Message,
    @SerializedName("rules")
    val rules: List<Rule>
) {
    data class Message(
        @SerializedName("msg")
        val msg: String?
    )

    data class Rule(
        @SerializedName("min")
        val min: Double,
        @SerializedName("max")
        val max: Double?,
        @SerializedName("msg")
        val msg: String?,
        @SerializedName("color")
        val color: String?
    )
}
