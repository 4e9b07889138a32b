package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * The auction filters of a category.
 */
class AuctionFiltersResponse(
    @SerializedName("filters")
    val filters: List<Filter>
) : BaseResponse() {

    /**
     * visualType is "select", "multiselect", "slider", "price_range" or "sort_order". A filter
     * with parentSlug depends on the value of that filter. range names the keys of a slider's
     * bounds, values the options of a select.
     */
    data class Filter(
        @SerializedName("slug")
        val slug: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("label")
        val label: String?,
        @SerializedName("visual_type")
        val visualType: String?,
        @SerializedName("parent_slug")
        val parentSlug: String?,
        @SerializedName("for_header")
        val forHeader: Boolean,
        @SerializedName("range")
        val range: Range?,
        @SerializedName("values")
        val values: List<Value>
    )

    data class Range(
        @SerializedName("min")
        val min: Bound?,
        @SerializedName("max")
        val max: Bound?
    ) {
        data class Bound(
            @SerializedName("slug")
            val slug: String?
        )
    }

    data class Value(
        @SerializedName("name")
        val name: String,
        @SerializedName("title")
        val title: String?
    )
}
