package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * Reply of JijiApi.getPaymentStatus: whether the transaction is finished and, once it is, whether
 * it was paid.
 */
class PaymentStatusResponse(
    @SerializedName("ready")
    val ready: Boolean,
    @SerializedName("paid")
    val paid: Boolean,
    @SerializedName("title")
    val title: String?,
    @SerializedName("text")
    val text: String?
) : BaseResponse()
