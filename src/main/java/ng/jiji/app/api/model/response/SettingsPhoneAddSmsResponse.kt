package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * Reply of JijiApi.settingsPhoneAddSms: canResend is the number of seconds before another code
 * may be asked for; null means no more codes.
 */
class SettingsPhoneAddSmsResponse(
    @SerializedName("can_resend")
    val canResend: Int?
) : BaseResponse()
