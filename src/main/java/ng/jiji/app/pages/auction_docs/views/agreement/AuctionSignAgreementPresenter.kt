/*
 * Loads the agreement HTML once per presenter and shows it. The upload of the signed copy opens as
 * a document submission under the agreement's name.
 */
package ng.jiji.app.pages.auction_docs.views.agreement

import javax.inject.Inject
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.mvp.presenter.BasePresenter
import ng.jiji.app.pages.auction_docs.model.IAuctionVerifyDocsModel
import ng.jiji.networking.base.INetworkRequestCallback

/**
 * Shows the participation agreement; once the user accepts it, the signed copy is uploaded like
 * any other document.
 */
class AuctionSignAgreementPresenter @Inject constructor(
    view: IAuctionSignAgreementView,
    private val model: IAuctionVerifyDocsModel,
) : BasePresenter<IAuctionSignAgreementView>(view) {

    /**
     * Set only by a successful load, so a failed load is retried on the next present.
     */
    private var agreementHtml: String? = null

    fun present() {
        agreementHtml?.let {
            view.showAgreement(it)
            return
        }
        // The loading state shows only when nothing is kept yet.
        view.showLoadingState(true)
        model.loadAgreement(INetworkRequestCallback { response ->
            if (isFinishing) return@INetworkRequestCallback
            view.showLoadingState(false)
            val html = response.result
            if (response.isSuccess && html != null) {
                agreementHtml = html
                view.showAgreement(html)
            } else {
                handleError(response.status, response.errorBody)
            }
        })
    }

    fun onUploadSignedClick() {
        // Passes an empty list of valid document types, whereas a listed document passes its own.
        view.open(RequestBuilder.makeAuctionSubmitDocument(IntArray(0), AGREEMENT_DOC_NAME))
    }

    companion object {
        const val AGREEMENT_DOC_NAME = "agreement"
    }
}
