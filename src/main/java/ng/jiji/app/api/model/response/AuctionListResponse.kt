/*
 * Gson-mapped payload for one page of auctions: the results, a total found count, a next-page URL,
 * and optional region, sort-type and tab lists for filtering.
 */
package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName
import ng.jiji.app.ui.auctions.Auction

data class AuctionListResponse(
    @SerializedName("found") val found: Int?,
    @SerializedName("next_url") val nextUrl: String?,
    @SerializedName("regions") val regions: List<Region>?,
    @SerializedName("results") val auctions: List<Auction>,
    @SerializedName("sort_types") val sortTypes: List<AuctionSortType>?,
    @SerializedName("tab_types") val tabs: List<AuctionTab>?,
    @SerializedName("status") val status: String?
) {
    /**
     * Per-region entry pairing a region's filter value id with its found count.
     */
    data class Region(
        @SerializedName("found") val found: Int,
        @SerializedName("id") val id: FilterValueId
    )
}
