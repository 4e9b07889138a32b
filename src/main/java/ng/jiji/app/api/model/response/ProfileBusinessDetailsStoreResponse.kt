package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * Reply of Api.profileBusinessDetailsStore (save): the store's id, or the error text of each
 * wrong field.
 */
class ProfileBusinessDetailsStoreResponse(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("errors")
    val errors: Map<String, String>?
) : BaseResponse()
