package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName
import ng.jiji.bl_entities.fields.FieldValue

/**
 * The auction filters of a category.
 */
class AuctionFiltersResponse(
    @SerializedName("filters")
    val filters: List<Filter>
) : BaseResponse() {

    /**
     * visualType is "select", "multiselect", "slider", "price_range" or "sort_order". A filter
     * with parentSlug depends on the value of that filter. range gives the keys and limits of a
     * slider's bounds, values the options of a select. Filters are also passed to the range
     * screen as JSON.
     */
    data class Filter(
        @SerializedName("slug")
        val slug: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("label")
        val label: String?,
        @SerializedName("placeholder")
        val placeholder: String?,
        @SerializedName("visual_type")
        val visualType: String?,
        @SerializedName("parent_slug")
        val parentSlug: String?,
        @SerializedName("for_header")
        val forHeader: Boolean,
        @SerializedName("range")
        val range: Range?,
        @SerializedName("values")
        val values: List<FieldValue>
    )

    data class Range(
        @SerializedName("min")
        val min: Bound?,
        @SerializedName("max")
        val max: Bound?
    ) {
        /**
         * slug is the request key of the bound, limit the lowest or highest value it may take.
         */
        data class Bound(
            @SerializedName("slug")
            val slug: String?,
            @SerializedName("limit")
            val limit: Long?
        )
    }
}
