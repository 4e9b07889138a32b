/*
 * Gson-mapped reply to saving an auction search, carrying its id and status.
 */
package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

class AuctionFavoriteSaveResponse(
	@SerializedName("search_id") val searchId: Long,
	@SerializedName("status") val status: String
)
