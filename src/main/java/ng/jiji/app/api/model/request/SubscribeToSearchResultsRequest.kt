package ng.jiji.app.api.model.request

import com.google.gson.annotations.SerializedName

/**
 * Saves a listing search. Unset parts are null and left out of the JSON; filters maps each filter
 * key to its values.
 */
data class SubscribeToSearchResultsRequest(
    @SerializedName("search_id") val subscriptionId: Int?,
    @SerializedName("region_id") val regionId: Int?,
    @SerializedName("category_id") val categoryId: Int?,
    @SerializedName("text") val text: String?,
    @SerializedName("price_min") val priceMin: Long?,
    @SerializedName("price_max") val priceMax: Long?,
    @SerializedName("sort") val sort: String?,
    @SerializedName("period") val period: String?,
    @SerializedName("filters") val filters: Map<String, List<FilterValue>>
) {
    data class FilterValue(
        @SerializedName("value") val value: String,
        @SerializedName("title") val title: String
    )
}
