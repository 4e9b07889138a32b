package ng.jiji.app.api.model.request

import com.google.gson.annotations.SerializedName

/**
 * The push token of this install with the install's id.
 */
data class SavePushTokenRequest(
    @SerializedName("token") val token: String,
    @SerializedName("uuid") val uuid: String?
)
