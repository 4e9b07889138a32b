/*
 * Gson models for one page of adverts and the filter suggestions placed among them. Both top-level
 * lists are nullable, so a page without the results or internal_suggests key parses with that list
 * null rather than empty. Advert borrows types from the ad entity layer (labels, price, images,
 * video, paid info) and from AdvertResponse (badge, contact buttons, loan). A change in any of
 * those types therefore changes how every list page, and every subclass of Advert, is read.
 * eventParams is typed Any, so Gson fills it with whatever the JSON holds, for instance a map for
 * an object or a list for an array.
 */
package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName
import ng.jiji.bl_entities.ad.Ad

/**
 * A page of a listing: the adverts in results, and the in-list filter suggestions.
 */
class SearchAdsResponse(
    @SerializedName("results")
    val results: List<Advert>?,
    @SerializedName("internal_suggests")
    val internalSuggests: List<InternalSuggest>?
) : BaseResponse() {

    /**
     * An advert of a list, lighter than AdvertResponse.Advert. Every field may be absent, so all
     * default to null; the class is open because seller pages list adverts of the same shape.
     */
    open class Advert(
        @SerializedName("id")
        val id: Long = 0L,
        @SerializedName("guid")
        val guid: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("title_labels")
        val titleLabels: List<TitleLabel>? = null,
        @SerializedName("labels")
        val labels: List<Ad.Label>? = null,
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("is_user_ad")
        val isUserAd: Boolean? = null,
        @SerializedName("date_long")
        val dateLong: Long? = null,
        @SerializedName("date_created")
        val dateCreated: String? = null,
        @SerializedName("short_description")
        val shortDescription: String? = null,
        @SerializedName("formatted_price")
        val formattedPrice: String? = null,
        @SerializedName("price")
        val price: String? = null,
        @SerializedName("price_type")
        val priceType: String? = null,
        @SerializedName("price_obj")
        val priceObj: Ad.Price? = null,
        @SerializedName("old_price")
        val oldPrice: String? = null,
        @SerializedName("img_url")
        val imgUrl: String? = null,
        @SerializedName("images")
        val images: List<Ad.Image>? = null,
        @SerializedName("count_images")
        val countImages: Int? = null,
        @SerializedName("video")
        val video: Ad.Video? = null,
        @SerializedName("regions_display")
        val regionsDisplay: List<String>? = null,
        @SerializedName("region_id")
        val regionId: Int? = null,
        @SerializedName("category_id")
        val categoryId: Int? = null,
        @SerializedName("user_id")
        val userId: Int? = null,
        @SerializedName("user_phone")
        val userPhone: String? = null,
        @SerializedName("user_avatar_url")
        val userAvatarUrl: String? = null,
        @SerializedName("attrs")
        val attrs: List<Attr>? = null,
        @SerializedName("is_top")
        val isTop: Boolean? = null,
        @SerializedName("tops_count")
        val topsCount: Int? = null,
        @SerializedName("is_boost")
        val isBoost: Boolean? = null,
        @SerializedName("is_new")
        val isNew: Boolean? = null,
        @SerializedName("is_inspected")
        val inspected: Boolean? = null,
        @SerializedName("is_auction")
        val isAuction: Boolean? = null,
        @SerializedName("is_auction_soon")
        val isAuctionSoon: Boolean? = null,
        @SerializedName("badge")
        val badge: AdvertResponse.Advert.Badge? = null,
        @SerializedName("paid_info")
        val paidInfo: Ad.PaidInfo? = null,
        @SerializedName("contact_buttons")
        val contactButtons: List<AdvertResponse.Advert.ContactButton>? = null,
        @SerializedName("event_params")
        val eventParams: Any? = null,
        @SerializedName("loan")
        val loan: AdvertResponse.Loan? = null
    )

    /**
     * An attribute shown on a list card: semanticValue, when given, replaces value and unit.
     */
    data class Attr(
        @SerializedName("name")
        val name: String?,
        @SerializedName("value")
        val value: String?,
        @SerializedName("unit")
        val unit: String?,
        @SerializedName("semantic_value")
        val semanticValue: String?
    )

    /**
     * Only the label's text is kept. Gson ignores any other keys the server sends for a title
     * label, and a label without a title key still parses, with title null.
     */
    data class TitleLabel(
        @SerializedName("title")
        val title: String?
    )

    /**
     * A filter suggested inside the list at position pos; name is the filter's key.
     */
    data class InternalSuggest(
        @SerializedName("pos")
        val pos: Int,
        @SerializedName("title")
        val title: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("values")
        val values: List<Value>
    ) {
        /**
         * Either an exact value or a range between minValue and maxValue.
         */
        data class Value(
            @SerializedName("name")
            val name: String,
            @SerializedName("value")
            val value: String?,
            @SerializedName("min_value")
            val minValue: String?,
            @SerializedName("max_value")
            val maxValue: String?
        )
    }
}
