/*
 * Request body for updating profile settings; Gson nests the values under a "settings" object, and
 * the secondary constructor lets callers pass them flat.
 */
package ng.jiji.app.api.model.request

import com.google.gson.annotations.SerializedName

data class ProfileSettingsRequest(
    @SerializedName("settings") val settings: Settings
) {
    data class Settings(
        @SerializedName("web_site_url") val webSiteUrl: String? = null,
        @SerializedName("feedback_enabled") val feedbackEnabled: Boolean? = null,
        @SerializedName("whatsapp_phone") val whatsappPhone: String? = null,
        @SerializedName("whatsapp_enabled") val whatsappEnabled: Boolean? = null,
        @SerializedName("adult_confirmed") val adultConfirmed: Boolean? = null
    )

    /**
     * Each argument defaults to null, so callers set only the settings they change; Gson leaves
     * out null fields by default.
     */
    constructor(
        webSiteUrl: String? = null,
        feedbackEnabled: Boolean? = null,
        whatsappPhone: String? = null,
        whatsappEnabled: Boolean? = null,
        adultConfirmed: Boolean? = null
    ) : this(
        Settings(
            webSiteUrl,
            feedbackEnabled,
            whatsappPhone,
            whatsappEnabled,
            adultConfirmed
        )
    )

}
