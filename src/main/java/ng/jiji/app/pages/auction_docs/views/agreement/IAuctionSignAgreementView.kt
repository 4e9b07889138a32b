/*
 * Callbacks the agreement presenter uses to show the text and progress.
 */
package ng.jiji.app.pages.auction_docs.views.agreement

import ng.jiji.app.common.page.base.view.IBasePageView

interface IAuctionSignAgreementView : IBasePageView {
    fun showAgreement(html: String)
    fun showLoadingState(loading: Boolean)
}
