package ng.jiji.app.api.model.request

import com.google.gson.annotations.SerializedName

/**
 * Same body as Api.language: the chosen language code under "language".
 */
data class SetLanguageRequest(
    @SerializedName("language") val language: String
)
