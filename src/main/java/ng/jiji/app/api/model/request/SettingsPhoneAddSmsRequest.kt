package ng.jiji.app.api.model.request

import com.google.gson.annotations.SerializedName

/**
 * Body of JijiApi.settingsPhoneAddCode: the code the SMS to the added phone carried.
 */
class SettingsPhoneAddSmsRequest(
    @SerializedName("code")
    val code: String
)
