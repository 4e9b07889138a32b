package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * Reply of JijiApi.rechargeBalance: the payment the server opened, paid on its web page.
 */
class RechargeBalanceResponse(
    @SerializedName("payment_url")
    val paymentUrl: String?,
    @SerializedName("order_id")
    val orderId: String?
) : BaseResponse()
