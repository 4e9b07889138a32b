/*
 * What the cash payment page must show: the service, loading progress, the invoice text, and the
 * downloaded PDF.
 */
package ng.jiji.app.pages.premium.paycash

import ng.jiji.app.common.page.base.view.IBasePageView
import ng.jiji.bl_entities.premium_services.PremiumServiceItem

interface IPayCashView : IBasePageView {

    fun showService(item: PremiumServiceItem)

    fun showLoading(loading: Boolean)

    fun showInvoice(text: String?)

    fun openDownloadedPdf(path: String)
}
