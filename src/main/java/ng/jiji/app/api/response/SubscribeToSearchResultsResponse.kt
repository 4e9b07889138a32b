package ng.jiji.app.api.response

import com.google.gson.annotations.SerializedName
import ng.jiji.app.api.model.response.BaseResponse

/**
 * searchId is the id of the saved search; null when none was made.
 */
class SubscribeToSearchResultsResponse(
    @SerializedName("search_id")
    val searchId: Int?
) : BaseResponse()
