package ng.jiji.app.api.model.request

import com.google.gson.annotations.SerializedName

/**
 * Same keys as ReportSellerRequest: abuseType goes under "type".
 */
data class ReportAdvertRequest(
    @SerializedName("type") val abuseType: Int,
    @SerializedName("text") val text: String
)
