/*
 * Gson model for a balance top-up form, made of the input fields plus the texts for the page
 * title, message and buttons.
 */
package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName
import ng.jiji.app.api.model.Field

class RechargeBalanceParamsResponse(
    @SerializedName("fields") val fields: List<Field>,
    @SerializedName("page_params") val pageParams: PageParams
) : BaseResponse() {
    /**
     * Every page text may be absent, and the invoice button has its own label separate from the
     * main button's.
     */
    class PageParams(
        @SerializedName("page_title") val title: String?,
        @SerializedName("message") val message: String?,
        @SerializedName("button_text") val buttonText: String?,
        @SerializedName("button_invoice_text") val buttonInvoiceText: String?
    )
}
