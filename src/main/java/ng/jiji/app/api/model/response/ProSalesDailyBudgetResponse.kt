package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * Reply of Api.proSalesDailyBudget: the budget now set and the allowed range.
 */
class ProSalesDailyBudgetResponse(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("value")
    val value: Long,
    @SerializedName("min")
    val min: Long,
    @SerializedName("max")
    val max: Long
) : BaseResponse()
