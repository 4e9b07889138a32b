package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * canResend is the number of seconds before another code may be asked for; null hides the retry.
 */
class SendConfirmCodeResponse(
    @SerializedName("can_resend")
    val canResend: Int?
) : BaseResponse()
