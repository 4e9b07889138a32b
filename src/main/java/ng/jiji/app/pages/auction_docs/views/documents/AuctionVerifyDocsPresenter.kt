/*
 * present shows whatever cachedDocuments holds, then always refreshes from the server. The model
 * saves each successful list, so the next present starts from it. Replies that arrive after the
 * presenter is finishing are dropped.
 */
package ng.jiji.app.pages.auction_docs.views.documents

import javax.inject.Inject
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.mvp.presenter.BasePresenter
import ng.jiji.app.pages.auction_docs.model.AuctionDocument
import ng.jiji.app.pages.auction_docs.model.IAuctionVerifyDocsModel
import ng.jiji.networking.base.INetworkRequestCallback

/**
 * The user's auction documents: the last loaded ones at once, then the server's. A document that
 * is missing or rejected opens its upload; the agreement is offered until it is signed.
 */
class AuctionVerifyDocsPresenter @Inject constructor(
    view: IAuctionVerifyDocsView,
    private val model: IAuctionVerifyDocsModel,
) : BasePresenter<IAuctionVerifyDocsView>(view) {

    fun present() {
        // With nothing cached, the page stays empty until the load returns.
        model.cachedDocuments()?.let { view.showDocuments(it) }
        refresh()
    }

    fun refresh() {
        view.showLoadingState(true)
        model.loadDocuments(INetworkRequestCallback { response ->
            if (isFinishing) return@INetworkRequestCallback
            view.showLoadingState(false)
            val documents = response.result
            if (response.isSuccess && documents != null) {
                view.showDocuments(documents)
            } else {
                handleError(response.status, response.errorBody)
            }
        })
    }

    fun onDocumentClick(document: AuctionDocument) {
        // A null status counts as missing; pending, approved and any other value make the tap do
        // nothing.
        if (document.status == STATUS_MISSING || document.status == STATUS_REJECTED || document.status == null) {
            // Null validDocTypes become an empty array, and the document's name tells the
            // submission which document it is for.
            view.open(
                RequestBuilder.makeAuctionSubmitDocument(document.validDocTypes.orEmpty().toIntArray(), document.name)
            )
        }
    }

    fun onSignAgreementClick() {
        // The view hides this button once agreementSigned is true.
        view.open(RequestBuilder.makeAuctionSignAgreement())
    }

    companion object {
        const val STATUS_MISSING = "missing"
        const val STATUS_PENDING = "pending"
        const val STATUS_APPROVED = "approved"
        const val STATUS_REJECTED = "rejected"
    }
}
