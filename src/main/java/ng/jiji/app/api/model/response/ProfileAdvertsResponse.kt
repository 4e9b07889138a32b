/*
 * Gson model for one page of a profile's adverts, with category filters, named counts in stats, an
 * auction flag and a link to the next page.
 */
package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

class ProfileAdvertsResponse(
    @SerializedName("category_filters")
    val categories: List<Category>?,
    @SerializedName("stats")
    val stats: Map<String, Int>?,
    @SerializedName("lots_on_auction")
    val lotsOnAuction: Boolean,
    @SerializedName("next_url")
    val nextUrl: String?,
    @SerializedName("results")
    val adverts: List<AdvertResponse.Advert>
) : BaseResponse() {
    /**
     * The false defaults apply only when Kotlin code builds the object; Gson may leave missing
     * flags null, so readers must treat null as absent.
     */
    data class Category(
        @SerializedName("id")
        var id: Int?,
        @SerializedName("title")
        val title: String,
        @SerializedName("count")
        val count: Int,
        @SerializedName("all_categories")
        val allCategories: Boolean? = false,
        @SerializedName("is_auction")
        val isAuction: Boolean? = false
    )
}
