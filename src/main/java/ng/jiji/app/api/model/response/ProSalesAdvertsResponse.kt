package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * Reply of Api.proSalesAdverts: one page of the campaign's adverts with the filters that apply.
 * Rows are compared by id and by content, so the nested types are data classes.
 */
class ProSalesAdvertsResponse(
    @SerializedName("categories")
    val categories: List<Category>?,
    @SerializedName("adverts")
    val adverts: List<Advert>?,
    @SerializedName("orders")
    val orders: List<Filter>?,
    @SerializedName("promotions")
    val promotions: List<Filter>?,
    @SerializedName("performance")
    val performance: List<Filter>?,
    @SerializedName("has_more")
    val hasMore: Boolean
) : BaseResponse() {

    data class Category(
        @SerializedName("id")
        val id: Int,
        @SerializedName("title")
        val title: String,
        @SerializedName("count")
        val count: Int
    )

    data class Advert(
        @SerializedName("id")
        val id: Long,
        @SerializedName("title")
        val title: String?,
        @SerializedName("image")
        val image: String?,
        @SerializedName("price")
        val price: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("is_promoted")
        val isPromoted: Boolean,
        @SerializedName("promotion_available")
        val promotionAvailable: Boolean
    )

    data class Filter(
        @SerializedName("id")
        val id: String,
        @SerializedName("title")
        val title: String
    )
}
