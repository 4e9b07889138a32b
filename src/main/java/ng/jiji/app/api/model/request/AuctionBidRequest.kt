package ng.jiji.app.api.model.request

import com.google.gson.annotations.SerializedName

/**
 * A bid on a lot, in whole units of money.
 */
data class AuctionBidRequest(
    @SerializedName("amount") val amount: Long
)
