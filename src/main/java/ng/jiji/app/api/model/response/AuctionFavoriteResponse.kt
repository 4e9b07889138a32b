/*
 * Gson-mapped reply describing a saved auction search, with its filter options and saved-search
 * id; either may be absent.
 */
package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

class AuctionFavoriteResponse(
	@SerializedName("options") val filters: List<Filter>?,
	@SerializedName("user_search_id") val favoriteId: Long?
) {

	/**
	 * Both value and values are nullable, so a filter may carry one, the other, or neither.
	 */
	data class Filter(
		@SerializedName("filter_name") val filterName: String,
		@SerializedName("label") val label: String,
		@SerializedName("value") val value: String?,
		@SerializedName("values") val values: List<String>?
	)
}
