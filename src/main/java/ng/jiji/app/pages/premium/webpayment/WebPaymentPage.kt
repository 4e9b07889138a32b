/*
 * Hosts the server's payment page in a WebView and passes each finished page load to
 * WebPaymentPresenter, which asks the server for the payment status. The presenter is injected in
 * onAttach, before onViewCreated hands it the request params and the payment URL argument. It
 * answers through the IWebPaymentView calls: the URL to load, then a success dialog, a failure
 * message that closes the page, or navigation back to an auction lot.
 */
package ng.jiji.app.pages.premium.webpayment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.common.page.base.view.BasePage
import ng.jiji.app.managers.DialogManager
import ng.jiji.app.navigation.NavigationParams
import ng.jiji.app.pages.premium.packages.PickerOrigin
import ng.jiji.app.views.bars.BarAppearance
import ng.jiji.bl_entities.premium_services.PremiumServiceItem
import ng.jiji.bl_entities.premium_services.PremiumServiceType

/**
 * The server's payment page for a premium service bought online.
 */
class WebPaymentPage : BasePage(R.layout.fragment_user_buy_web), IWebPaymentView {

    @Inject
    lateinit var presenter: WebPaymentPresenter

    private lateinit var webView: WebView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injecting here sets the presenter before onViewCreated uses it, both in the WebView
        // client and in present.
        AndroidSupportInjection.inject(this)
    }

    override fun getTitle(): CharSequence = getString(R.string.payment_title)

    override fun getPageName(): String = "WebPayment"

    override fun getBottomBarAppearance(): BarAppearance = BarAppearance.HIDDEN

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = view.findViewById(R.id.webview)
        // Scripts and DOM storage are both enabled before any URL is loaded, since the payment
        // page runs inside this WebView.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Fires for every page finished inside the payment flow, not only the first. The
            // presenter ignores the call while a status check is pending or after the outcome is
            // known.
            override fun onPageFinished(view: WebView?, url: String?) {
                presenter.onPageLoaded()
            }
        }
        // Without a request the presenter never gets a URL, so nothing loads.
        val request = request ?: return
        presenter.present(request.params, request.arguments?.get("ARG_PAYMENT_URL"))
    }

    override fun loadPaymentPage(url: String) {
        webView.loadUrl(url)
    }

    override fun showPaymentSuccess(item: PremiumServiceItem, origin: PickerOrigin, advertId: Long) {
        // With no callbacks no dialog is shown, and the success passes silently.
        val callbacks = callbacks ?: return
        if (item.type == PremiumServiceType.TOP) {
            // TOP services get the dialog that also takes the origin and advert id, which the
            // dialog takes as an Int; every other type gets the boost dialog.
            DialogManager(callbacks).showTopPaymentSuccessful(item, origin, advertId.toInt())
        } else {
            DialogManager(callbacks).showBoostPaymentSuccessful(item)
        }
    }

    override fun returnToAuction(guid: String) {
        // The lot's page, as the auctions open it.
        val page = PageRequest(R.layout.fragment_auction)
        page.addArgument("ARG_GUID", guid)
        callbacks?.router?.openWithAnim(page, NavigationParams.ROLLBACK_TO_SIMILAR())
    }

    override fun showPaymentFailed(message: String?) {
        // Shown for 3000 ms, with the generic text when the server gave no message; the page then
        // closes.
        showInstantMessage(3000, message ?: getString(R.string.payment_not_completed))
        back()
    }
}
