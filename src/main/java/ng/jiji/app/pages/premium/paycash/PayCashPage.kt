/*
 * Shows a premium service paid by cash or transfer, together with its invoice. onViewCreated binds
 * the views and passes the request's params and id to the presenter, which reports back through
 * the view methods. Download stays disabled until an invoice has been shown, and the downloaded
 * PDF opens in another app.
 */
package ng.jiji.app.pages.premium.paycash

import android.content.ActivityNotFoundException
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ng.jiji.app.R
import ng.jiji.app.common.page.base.view.BasePage
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.app.utils.SystemActivityLauncher
import ng.jiji.app.views.bars.BarAppearance
import ng.jiji.bl_entities.premium_services.PremiumServiceItem
import ng.jiji.utils.files.MimeType
import ng.jiji.utils.texts.TextUtils

/**
 * Paying a premium service by cash or bank transfer: the invoice the server makes and its PDF.
 */
class PayCashPage : BasePage(R.layout.fragment_pay_cash), IPayCashView {

    @Inject
    lateinit var presenter: PayCashPresenter

    private lateinit var tvTitle: TextView
    private lateinit var tvPrice: TextView
    private lateinit var tvInvoice: TextView
    private lateinit var bDownload: Button
    private var progress: View? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens in onAttach, before onViewCreated uses the presenter.
        AndroidSupportInjection.inject(this)
    }

    override fun getTitle(): CharSequence = getString(R.string.pay_cash_title)

    override fun getPageName(): String = "PayCash"

    override fun getBottomBarAppearance(): BarAppearance = BarAppearance.HIDDEN

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvTitle = view.findViewById(R.id.tvTitle)
        tvPrice = view.findViewById(R.id.tvPrice)
        tvInvoice = view.findViewById(R.id.tvInvoice)
        progress = view.findViewById(R.id.progress)
        bDownload = view.findViewById(R.id.bDownload)
        bDownload.setOnClick { presenter.downloadPdf() }
        // Stays disabled until showInvoice runs, so no PDF is requested before an invoice exists.
        bDownload.isEnabled = false
        // Without a request the page stays empty and the presenter is never started.
        val request = request ?: return
        presenter.present(request.params, request.id.toLong())
    }

    override fun showService(item: PremiumServiceItem) {
        // The full title is preferred; the short one is used when it is null.
        tvTitle.text = item.fullTitle ?: item.titleShort
        tvPrice.text = item.price
    }

    override fun showLoading(loading: Boolean) {
        progress?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun showInvoice(text: String?) {
        // The invoice text is rendered as HTML. A null text clears the field but still enables
        // download.
        tvInvoice.text = text?.let { TextUtils.html(it) }
        bDownload.isEnabled = true
    }

    override fun openDownloadedPdf(path: String) {
        try {
            SystemActivityLauncher().viewFile(this, MimeType.PDF, path)
        } catch (e: ActivityNotFoundException) {
            showInstantMessage(1000, getString(R.string.no_app_for_pdf))
        }
    }
}
