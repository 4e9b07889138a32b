/*
 * Drives the cash payment page. present reads the service and payment options from the request
 * params, then either asks for an invoice or replays the one already fetched. generateInvoice and
 * downloadPdf share one loading flag, so only one server call runs at a time. downloadPdf needs
 * the invoice id that generateInvoice stores, and asks for the invoice first when there is none.
 * Both callbacks clear the flag before checking isFinishing, so it is cleared even when the page
 * is closing.
 */
package ng.jiji.app.pages.premium.paycash

import ng.jiji.app.R
import ng.jiji.app.mvp.presenter.BasePresenter
import ng.jiji.bl_entities.premium_services.PremiumParser
import ng.jiji.bl_entities.premium_services.PremiumServiceItem
import ng.jiji.utils.files.FileUtils
import org.json.JSONObject

/**
 * Paying a premium service by cash: the server's invoice for it, then its PDF. The service is paid
 * once the server has the money; nothing here marks it paid.
 */
class PayCashPresenter(
    view: IPayCashView,
    private val model: PayCashModel
) : BasePresenter<IPayCashView>(view) {

    private var item: PremiumServiceItem? = null
    private var advertId: Long? = null
    private var balance: Long? = null
    private var packages: List<Long>? = null
    private var invoiceId: String? = null
    /**
     * Captures the last invoice text so a later present can show it again without a request.
     */
    private var showInvoiceText: (() -> Unit)? = null
    private var loading = false

    /**
     * [params] are the page request's params: the service, "use_balance" and "use_packages";
     * [advertId] 0 means no advert.
     */
    fun present(params: JSONObject?, advertId: Long) {
        if (params == null) return
        val item = PremiumParser.parse(params)
        this.item = item
        this.advertId = advertId.takeIf { it > 0 }
        // optLong would read a missing key as 0, so presence is checked first; this keeps "not
        // given" (null) apart from a balance of 0.
        balance = if (params.has("use_balance")) params.optLong("use_balance") else null
        // Each entry is read with optLong, so an entry that is not a number becomes 0; a missing
        // key leaves packages null.
        packages = params.optJSONArray("use_packages")?.let { array -> (0 until array.length()).map { array.optLong(it) } }
        view.showService(item)
        // Once an invoice id is stored, presenting again only re-shows its text.
        if (invoiceId == null) generateInvoice() else showInvoiceText?.invoke()
    }

    /**
     * An empty string when the item has no type or the type has no slug.
     */
    private fun service(item: PremiumServiceItem): String = item.type?.slug.orEmpty()

    fun generateInvoice() {
        val item = item ?: return
        if (loading) return
        loading = true
        view.showLoading(true)
        model.generateInvoice(service(item), item.id.orEmpty(), advertId, balance, packages) { response ->
            loading = false
            if (isFinishing) return@generateInvoice
            view.showLoading(false)
            val result = response?.result
            // Success needs all of these: a response, its result, both success flags, and a
            // non-empty invoice id.
            if (response != null && response.isSuccess && result != null && result.isSuccess && !result.invoiceId.isNullOrEmpty()) {
                invoiceId = result.invoiceId
                val text = result.text
                showInvoiceText = { view.showInvoice(text) }
                view.showInvoice(text)
            } else if (response == null || !handleError(response.status, response.errorBody)) {
                view.showInstantMessage(2000, result?.message ?: view.applicationContext.getString(R.string.bad_request))
            }
        }
    }

    fun downloadPdf() {
        val item = item ?: return
        // With no invoice yet, it asks for the invoice instead of downloading; the download needs
        // another call once the id is stored.
        val invoiceId = invoiceId ?: return generateInvoice()
        if (loading) return
        loading = true
        view.showLoading(true)
        // The file is named from the invoice id; for example, id "42" gives "invoice_42.pdf".
        val file = FileUtils.createFileForDownload(view.applicationContext, "invoice_$invoiceId.pdf")
        model.downloadInvoicePdf(invoiceId, service(item), advertId, balance, packages, file) { success ->
            loading = false
            if (isFinishing) return@downloadInvoicePdf
            view.showLoading(false)
            if (success) {
                view.openDownloadedPdf(file.absolutePath)
            } else {
                view.showInstantMessage(2000, R.string.bad_request)
            }
        }
    }
}
