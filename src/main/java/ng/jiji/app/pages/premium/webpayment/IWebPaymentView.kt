/*
 * What the web payment presenter asks of its page: load the payment URL, then show success, show
 * failure, or return to an auction lot.
 */
package ng.jiji.app.pages.premium.webpayment

import ng.jiji.app.common.page.base.view.IBasePageView
import ng.jiji.app.pages.premium.packages.PickerOrigin
import ng.jiji.bl_entities.premium_services.PremiumServiceItem

interface IWebPaymentView : IBasePageView {

    fun loadPaymentPage(url: String)

    fun showPaymentSuccess(item: PremiumServiceItem, origin: PickerOrigin, advertId: Long)

    fun showPaymentFailed(message: String?)

    fun returnToAuction(guid: String)
}
