package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * status (from BaseResponse) is "pending", "confirmed" or "blocked"; phone is the confirmed number.
 */
class PhoneChangeStatusResponse(
    @SerializedName("phone")
    val phone: String?
) : BaseResponse()
