package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * Reply of JijiApi.rechargeBalanceInvoice: where the invoice PDF is downloaded from.
 */
class RechargeBalanceInvoiceResponse(
    @SerializedName("invoice_url")
    val invoiceUrl: String?
) : BaseResponse()
