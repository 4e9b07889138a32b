package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * A promotion power choice: the bid value it stands for. id is "low", "medium" or "turbo"; estimatedResults may be absent.
 */
class ProSalesPromotionPowerResponse : BaseResponse() {

    data class Power(
        @SerializedName("id")
        val id: String,
        @SerializedName("title")
        val title: String?,
        @SerializedName("details")
        val details: String?,
        @SerializedName("estimated_results")
        val estimatedResults: String?,
        @SerializedName("value")
        val value: Double
    )
}
