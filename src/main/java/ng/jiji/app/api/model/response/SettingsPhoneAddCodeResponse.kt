package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * Reply of JijiApi.settingsPhoneAddCode: a wrong code leaves restOfAttempts tries (0, also when
 * the key is missing, means none are left).
 */
class SettingsPhoneAddCodeResponse(
    @SerializedName("rest_of_attempts")
    val restOfAttempts: Int
) : BaseResponse()
