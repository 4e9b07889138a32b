package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * The app config: result holds every setting as text, hash identifies this version of it.
 */
class ConfigResponse(
    @SerializedName("hash")
    val hash: String?,
    @SerializedName("result")
    val result: Map<String, String>?
) : BaseResponse()
