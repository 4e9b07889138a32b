package ng.jiji.app.api.model.request

import com.google.gson.annotations.SerializedName

/**
 * Same body as Api.settingsPhoneChange: the id of the phone to replace and the new number.
 */
data class SettingsPhoneChangeRequest(
    @SerializedName("phone_id") val phoneId: Int,
    @SerializedName("new_phone") val newPhone: String
)
