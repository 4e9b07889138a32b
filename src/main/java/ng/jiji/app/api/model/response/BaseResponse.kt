package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * Common part of the Gson replies: "status" is "ok" on success, and "message" carries the text the
 * server wants shown. Both stay null when the reply leaves them out.
 */
open class BaseResponse(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null
) {
    /**
     * True only for the status "ok", in any letter case; a missing status is not a success.
     */
    val isSuccess: Boolean
        get() = "ok".equals(status, ignoreCase = true)
}
