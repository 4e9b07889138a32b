package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * callStatus is "pending" when a confirmation call has been ordered for the new number.
 */
class SettingsPhoneChangeResponse(
    @SerializedName("call_status")
    val callStatus: String?
) : BaseResponse()
