package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * action is "in_progress" while the confirmation call runs and "finished" once the phone is
 * confirmed; any other value ends the check, and limitReached then tells whether retries are over.
 */
class PhoneCheckCallStatusResponse(
    @SerializedName("action")
    val action: String?,
    @SerializedName("limit_reached")
    val limitReached: Boolean
) : BaseResponse()
