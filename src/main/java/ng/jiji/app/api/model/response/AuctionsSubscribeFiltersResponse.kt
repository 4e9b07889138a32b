package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * status "ok" gives the id of the saved search; otherwise error says why it was refused.
 */
class AuctionsSubscribeFiltersResponse(
    @SerializedName("search_id")
    val searchId: Long?,
    @SerializedName("error")
    val error: String?
) : BaseResponse()
