package ng.jiji.bl_entities.response

import com.google.gson.annotations.SerializedName

/**
 * The plain answer of an action: status "ok" on success; otherwise result may hold a message to
 * show.
 */
data class ApiStatusResponse(
    @SerializedName("status")
    val status: String?,
    @SerializedName("result")
    val result: String?
)
