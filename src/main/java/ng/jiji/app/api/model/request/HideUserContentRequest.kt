package ng.jiji.app.api.model.request

import com.google.gson.annotations.SerializedName

/**
 * The seller is identified by numeric id, and hideContent may be null.
 */
data class HideUserContentRequest(
    @SerializedName("seller_id") val sellerId: Long,
    @SerializedName("hide_content") val hideContent: Boolean?
)
