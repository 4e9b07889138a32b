/*
 * Gson-mapped reply to an auction subscription, holding status and errors text.
 */
package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

data class AuctionSubscribeResponse(
    @SerializedName("errors") val errors: String?,
    @SerializedName("status") val status: String?
)
