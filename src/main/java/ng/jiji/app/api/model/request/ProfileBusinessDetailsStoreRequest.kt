package ng.jiji.app.api.model.request

import com.google.gson.annotations.SerializedName

/**
 * Body of Api.profileBusinessDetailsStore and Api.profileBusinessDetailsCompany: the form values
 * by field name; id is the store edited (null for a new store and for the company).
 */
class ProfileBusinessDetailsStoreRequest(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("values")
    val values: Map<String, String>
)
