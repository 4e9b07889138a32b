package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * A sort order of the auctions list: value is sent back as the sort, name is shown.
 */
data class AuctionSortType(
    @SerializedName("value")
    val value: String,
    @SerializedName("name")
    val name: String
)
