/*
 * Shows a payment page in a WebView and reports its outcome. The view model supplies the URL,
 * headers and cookie string through uiState; the fragment sets the cookies and loads each new URL
 * once. Every finished page load is reported through onPageLoaded, and the view model answers with
 * a PaymentFinished event that either shows the balance-recharged dialog or shows a notice and
 * goes back.
 */
package ng.jiji.app.ui.payment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.managers.DialogManager
import ng.jiji.app.net.ApiPrefs
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.pages.premium.packages.PickerOrigin
import ng.jiji.app.views.bars.BarAppearance

/**
 * The web page of an online payment; the result comes from the server's transaction status.
 */
class PaymentFragment : BaseViewModelFragment<PaymentViewModel>(R.layout.fragment_payment) {

    companion object {
        const val ARG_PAYMENT = "ARG_PAYMENT"
        const val ARG_ORIGIN = "ARG_ORIGIN"

        /**
         * [payment] is the server's payment reply as JSON.
         */
        fun makePageRequest(payment: String, origin: PickerOrigin): PageRequest =
            PageRequest(R.layout.fragment_payment).apply {
                addArgument(ARG_PAYMENT, payment)
                addArgument(ARG_ORIGIN, origin.name)
            }
    }

    override val viewModel: PaymentViewModel by viewModel()

    private lateinit var webView: WebView
    /**
     * The URL last loaded into this view's WebView, used to skip repeated emissions of the same
     * state.
     */
    private var loadedUrl: String? = null

    override fun getTitle(): CharSequence = getString(R.string.payment_title)

    override fun getBottomBarAppearance(): BarAppearance = BarAppearance.HIDDEN

    @SuppressLint("SetJavaScriptEnabled")
    override fun onInitView(view: View) {
        webView = view.findViewById(R.id.webview)
        // Reset for each new view, so a rebuilt WebView loads the current URL again.
        loadedUrl = null
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                viewModel.onPageLoaded()
            }
        }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            if (state.url.isEmpty() || state.url == loadedUrl) return@observe
            loadedUrl = state.url
            // The app's cookies go to its own domain only.
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            // The string is split on ";", so "a=1; b=2" sets "a=1;" and "b=2;" for the root
            // domain, and blank pieces are skipped.
            state.cookies.split(";").filter { it.isNotBlank() }.forEach {
                cookieManager.setCookie(ApiPrefs.ROOT_DOMAIN, "${it.trim()};")
            }
            // The cookies are stored before loadUrl, so the first request of the page carries
            // them.
            cookieManager.flush()
            webView.loadUrl(state.url, state.headers)
        }
    }

    override fun onEvent(event: BaseViewModel.Event) {
        if (event is PaymentViewModel.PaymentFinished) {
            // Without callbacks the event is dropped.
            val callbacks = callbacks ?: return
            if (event.paid) {
                DialogManager(callbacks).showBalanceRecharged(event.origin, event.title, event.text)
            } else {
                // When the event has no text, a generic not-completed message is shown, then the
                // page is left.
                showInstantMessage(3000, event.text ?: getString(R.string.payment_not_completed))
                back()
            }
        }
    }
}
