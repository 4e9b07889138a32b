package ng.jiji.app.api.model.request

import com.google.gson.annotations.SerializedName

/**
 * Body of Api.profileBusinessDetailsDelivery: the form values by field name; id is the delivery
 * option edited (null for a new one).
 */
class ProfileBusinessDetailsDeliveryRequest(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("values")
    val values: Map<String, String>
)
