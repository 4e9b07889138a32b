package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * Reply of Api.profileBusinessDetailsDeliveries: the user's delivery options; no more than limit
 * may be added. A DeliveryOption is also what is picked while posting an ad.
 */
class ProfileBusinessDetailsDeliveriesResponse(
    @SerializedName("deliveries")
    val deliveries: List<DeliveryOption>,
    @SerializedName("limit")
    val limit: Int
) : BaseResponse() {
    data class DeliveryOption(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String?,
        @SerializedName("price")
        val price: String?,
        @SerializedName("regions")
        val regions: String?,
        @SerializedName("description")
        val description: String?
    )
}
