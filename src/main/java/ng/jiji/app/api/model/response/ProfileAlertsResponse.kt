package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * Alerts shown on the profile page under title. Alerts are also stored as JSON between launches.
 */
class ProfileAlertsResponse(
    @SerializedName("title")
    val title: String?,
    @SerializedName("alerts")
    val alerts: List<Alert>?
) : BaseResponse() {

    /**
     * type picks the colour, destUrl is opened on a tap. canClose shows the close button, and
     * logClose tells whether closing is reported to the server.
     */
    data class Alert(
        @SerializedName("id")
        val id: Int,
        @SerializedName("type")
        val type: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("content")
        val content: String?,
        @SerializedName("dest_url")
        val destUrl: String?,
        @SerializedName("can_close")
        val canClose: Boolean,
        @SerializedName("log_close")
        val logClose: Boolean
    )
}
