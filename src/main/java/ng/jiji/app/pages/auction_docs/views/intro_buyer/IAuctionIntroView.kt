/*
 * Calls the presenter makes on the page: show either intro's HTML, or toggle loading.
 */
package ng.jiji.app.pages.auction_docs.views.intro_buyer

import ng.jiji.app.common.page.base.view.IBasePageView

interface IAuctionIntroView : IBasePageView {

    fun showSellerIntro(html: String)
    fun showBuyerIntro(html: String)
    fun showLoadingState(loading: Boolean)
}
