package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * Reply of Api.searchFavorites: the user's saved searches with the number of adverts each finds.
 */
class SearchFavoritesResponse(
    @SerializedName("results")
    val results: List<SavedSearch>? = null,
) : BaseResponse() {

    /**
     * A saved search as it was subscribed to (the fields of SubscribeToSearchResultsRequest).
     */
    data class SavedSearch(
        @SerializedName("search_id") val id: Int = 0,
        @SerializedName("region_id") val regionId: Int? = null,
        @SerializedName("category_id") val categoryId: Int? = null,
        @SerializedName("text") val text: String? = null,
        @SerializedName("price_min") val priceMin: Long? = null,
        @SerializedName("price_max") val priceMax: Long? = null,
        @SerializedName("sort") val sort: String? = null,
        @SerializedName("period") val period: String? = null,
        @SerializedName("filters") val filters: Map<String, List<FilterValue>>? = null,
        @SerializedName("count") val count: Int? = null,
    )

    data class FilterValue(
        @SerializedName("value") val value: String? = null,
        @SerializedName("title") val title: String? = null,
    )
}
