/*
 * What the upload presenter drives on its page: the selectable types, the sending state and a
 * finished upload.
 */
package ng.jiji.app.pages.auction_docs.views.submit_doc

import ng.jiji.app.common.page.base.view.IBasePageView
import ng.jiji.app.pages.auction_docs.model.AuctionDocType

interface IAuctionSubmitDocView : IBasePageView {
    fun showDocTypes(types: List<AuctionDocType>)
    fun showSending(sending: Boolean)
    fun showSent()
}
