package ng.jiji.app.ui.auctions

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import ng.jiji.analytics.impressions.IListingItem
import org.json.JSONObject

/**
 * A lot of the auctions list. state is null while the lot is only announced ("soon"); bid is null
 * while nobody has bid. listingId, listItemsHash, position and page are set by the list when the
 * page arrives and feed the listing impressions.
 */
data class Auction(
    @SerializedName("id") private val auctionId: Long,
    @SerializedName("advert_id") val advertId: Long,
    @SerializedName("guid") val guid: String,
    @SerializedName("title") val title: String,
    @SerializedName("image") val image: String?,
    @SerializedName("region") val region: String?,
    @SerializedName("registration_region") val registrationRegion: String?,
    @SerializedName("attrs") val attrs: List<Attr>,
    @SerializedName("state") val state: State?,
    @SerializedName("bid") val bid: Bid?,
    @SerializedName("price") val price: DesiredPrice?,
    @SerializedName("is_owner") val isOwner: Boolean,
    @SerializedName("notification") val isSubscribed: Boolean,
) : IListingItem {

    @Transient var listingId: String? = null
    @Transient var listItemsHash: Int = 0
    @Transient var position: Int = 0
    @Transient var page: Int = 0

    override fun getId(): Long = auctionId

    override fun getListPosition(): Int = position

    override fun getListPageNum(): Int = page

    override fun isTop(): Boolean = false

    override fun getEventParams(): JSONObject = JSONObject().put("guid", guid)

    override fun getXListingID(): String? = listingId

    override fun getListHash(): Int = listItemsHash

    /**
     * status is one of AuctionTabs (waiting, active, finished); start and end are server times in
     * seconds.
     */
    data class State(
        @SerializedName("status") val status: String,
        @SerializedName("start") val start: Long,
        @SerializedName("end") val end: Long,
    )

    /**
     * value is the price the seller wants; minBid the lowest first bid.
     */
    data class DesiredPrice(
        @SerializedName("value") val value: BigDecimal?,
        @SerializedName("min_bid") val minBid: BigDecimal?,
    )

    /**
     * isUserBid tells whether the user has bid on the lot. Gson does not enforce Kotlin
     * nullability, so maxBid can still be null when the reply has no max bid.
     */
    data class Bid(
        @SerializedName("bids_count") val bidsCount: Int,
        @SerializedName("max_bid") val maxBid: MaxBid,
        @SerializedName("is_user_bid") val isUserBid: Boolean,
    )

    /**
     * amount is the highest bid as shown (with the currency), value the same as a number.
     */
    data class MaxBid(
        @SerializedName("value") val value: BigDecimal?,
        @SerializedName("amount") val amount: String,
        @SerializedName("is_my") val isMy: Boolean,
    )

    data class Attr(
        @SerializedName("name") val name: String?,
        @SerializedName("value") val value: AuctionAttrValue?,
        @SerializedName("unit") val unit: String?,
    )
}
