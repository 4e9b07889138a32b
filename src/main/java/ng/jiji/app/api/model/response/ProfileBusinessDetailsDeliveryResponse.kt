package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * Reply of the business details delivery, store and company calls of Api: the entry's form
 * values by field name, and on a refused save the error text of each wrong field.
 */
class ProfileBusinessDetailsDeliveryResponse(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("values")
    val values: Map<String, String?>?,
    @SerializedName("errors")
    val errors: Map<String, String>?
) : BaseResponse()
