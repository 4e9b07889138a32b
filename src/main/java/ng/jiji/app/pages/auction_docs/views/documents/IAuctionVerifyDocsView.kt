/*
 * Contract of the auction documents page: render the documents and turn a loading indicator on or
 * off.
 */
package ng.jiji.app.pages.auction_docs.views.documents

import ng.jiji.app.common.page.base.view.IBasePageView
import ng.jiji.app.pages.auction_docs.model.AuctionDocuments

interface IAuctionVerifyDocsView : IBasePageView {
    fun showDocuments(documents: AuctionDocuments)
    fun showLoadingState(loading: Boolean)
}
