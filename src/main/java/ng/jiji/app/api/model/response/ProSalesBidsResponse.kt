package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * Reply of Api.proSalesBids: the bid now set and the promotion powers to choose from.
 */
class ProSalesBidsResponse(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("value")
    val value: Double,
    @SerializedName("powers")
    val powers: List<ProSalesPromotionPowerResponse.Power>?
) : BaseResponse()
