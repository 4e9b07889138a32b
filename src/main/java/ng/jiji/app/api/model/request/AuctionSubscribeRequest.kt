package ng.jiji.app.api.model.request

import com.google.gson.annotations.SerializedName

/**
 * Subscribes to a lot (or to lots like it) by the lot's guid.
 */
data class AuctionSubscribeRequest(
    @SerializedName("guid") val guid: String
)
