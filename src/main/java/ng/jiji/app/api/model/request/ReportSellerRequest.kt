/*
 * Request body reporting a seller, with a numeric abuse type and free text.
 */
package ng.jiji.app.api.model.request

import com.google.gson.annotations.SerializedName

data class ReportSellerRequest(
    @SerializedName("seller_id") val sellerId: Long,
    @SerializedName("type") val abuseType: Int,
    @SerializedName("text") val text: String
)
