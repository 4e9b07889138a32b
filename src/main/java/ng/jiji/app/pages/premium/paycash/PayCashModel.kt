package ng.jiji.app.pages.premium.paycash

import com.google.gson.annotations.SerializedName
import java.io.File
import ng.jiji.app.api.Api
import ng.jiji.app.api.model.response.BaseResponse
import ng.jiji.networking.base.INetworkRequestCallback
import ng.jiji.networking.base.OnFinish
import ng.jiji.utils.files.FileDestination
import ng.jiji.utils.interfaces.Status

/**
 * Invoices for paying a premium service by cash or bank transfer: the server makes the invoice
 * (optionally counting part of the balance and packages already owned) and its PDF.
 */
class PayCashModel(private val api: Api) {

    class InvoiceResponse(
        @SerializedName("invoice_id")
        val invoiceId: String?,
        @SerializedName("text")
        val text: String?
    ) : BaseResponse()

    /**
     * [advertId] is null for a service not bound to an advert.
     */
    fun generateInvoice(
        service: String,
        packageService: String,
        advertId: Long?,
        balance: Long?,
        packages: List<Long>?,
        callback: INetworkRequestCallback<InvoiceResponse>
    ) {
        api.generateInvoice(service, packageService, advertId, balance, packages, InvoiceResponse::class.java, callback)
    }

    /**
     * The invoice of a service bound to an advert has the advert in its path.
     */
    fun downloadInvoicePdf(
        invoiceId: String,
        service: String,
        advertId: Long?,
        balance: Long?,
        packages: List<Long>?,
        file: File,
        callback: (Boolean) -> Unit
    ) {
        val listener = OnFinish { _, status -> callback(status == Status.S_OK && file.length() > 0) }
        if (advertId != null) {
            api.topAdInvoicePDF(invoiceId, service, advertId, balance ?: 0L, packages.orEmpty(), FileDestination(file), listener)
        } else {
            api.premiumPackageInvoicePDF(invoiceId, service, balance ?: 0L, packages.orEmpty(), FileDestination(file), listener)
        }
    }
}
