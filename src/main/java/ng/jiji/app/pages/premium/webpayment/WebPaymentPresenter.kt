package ng.jiji.app.pages.premium.webpayment

import android.net.Uri
import ng.jiji.app.mvp.presenter.BasePresenter
import ng.jiji.app.pages.premium.packages.PickerOrigin
import ng.jiji.bl_entities.premium_services.PremiumParser
import ng.jiji.bl_entities.premium_services.PremiumServiceItem
import org.json.JSONObject

/**
 * Pays for a premium service on the server's payment page, then asks the server until the
 * transaction is finished. Paid or not is the server's answer.
 */
class WebPaymentPresenter(
    view: IWebPaymentView,
    private val model: WebPaymentModel
) : BasePresenter<IWebPaymentView>(view) {

    private var item: PremiumServiceItem? = null
    private var origin = PickerOrigin.PREMIUM_PACKAGES
    private var advertId = 0L
    private var orderId: String? = null
    private var polling = false
    private var finished = false

    /**
     * [params] are the page request's params: the service, "origin_id" and "advert_id".
     */
    fun present(params: JSONObject?, paymentUrl: String?) {
        if (params == null || paymentUrl.isNullOrEmpty()) {
            view.showPaymentFailed(null)
            return
        }
        item = PremiumParser.parse(params)
        origin = PickerOrigin.values().getOrNull(params.optInt("origin_id", -1)) ?: PickerOrigin.PREMIUM_PACKAGES
        advertId = params.optLong("advert_id", 0L)
        orderId = Uri.parse(paymentUrl).getQueryParameter("order_id") ?: params.optString("order_id").takeIf { it.isNotEmpty() }
        view.loadPaymentPage(paymentUrl)
    }

    /**
     * Each loaded page of the payment may be its end, so the status is asked from then on.
     */
    fun onPageLoaded() {
        if (polling || finished) return
        val id = orderId ?: return
        polling = true
        model.checkPaymentStatus(id) { status ->
            polling = false
            if (isFinishing || finished) return@checkPaymentStatus
            if (status != null && status.isSuccess && status.ready) {
                finished = true
                val item = item
                if (status.paid && item != null) {
                    val guid = model.pendingAuctionGuid(origin)
                    if (guid != null) view.returnToAuction(guid) else view.showPaymentSuccess(item, origin, advertId)
                } else {
                    view.showPaymentFailed(status.text)
                }
            } else {
                postDelayedSafe({ onPageLoaded() }, POLL_INTERVAL_MS)
            }
        }
    }

    private companion object {
        const val POLL_INTERVAL_MS = 3000L
    }
}
