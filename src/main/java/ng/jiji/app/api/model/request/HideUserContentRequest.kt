package ng.jiji.app.api.model.request

import com.google.gson.annotations.SerializedName

/**
 * The seller is identified by numeric id, and forever may be null. forever true hides all of the
 * seller's content, false only the seller's ads.
 */
data class HideUserContentRequest(
    @SerializedName("seller_id") val sellerId: Long,
    @SerializedName("hide_content") val forever: Boolean?
)
