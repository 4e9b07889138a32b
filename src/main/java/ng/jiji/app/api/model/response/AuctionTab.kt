package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * A tab of the auctions list; value is one of AuctionTabs, found the number of lots in it.
 */
data class AuctionTab(
    @SerializedName("value")
    val value: String,
    @SerializedName("found")
    val found: Int
)
