package ng.jiji.app.pages.auction_docs.views.submit_doc

import javax.inject.Inject
import ng.jiji.app.mvp.presenter.BasePresenter
import ng.jiji.app.pages.auction_docs.model.AuctionDocType
import ng.jiji.app.pages.auction_docs.model.IAuctionVerifyDocsModel
import ng.jiji.networking.base.INetworkRequestCallback
import ng.jiji.utils.files.IFileSource

/**
 * Uploads one document: the user picks its type among those the document takes (all the form's
 * types when the document names none) and a photo of it.
 */
class AuctionSubmitDocPresenter @Inject constructor(
    view: IAuctionSubmitDocView,
    private val model: IAuctionVerifyDocsModel,
) : BasePresenter<IAuctionSubmitDocView>(view) {

    lateinit var docName: String
    private var validDocTypes: Set<Int> = emptySet()

    fun present(docName: String, validDocTypes: Set<Int>) {
        this.docName = docName
        this.validDocTypes = validDocTypes
        model.loadDocTypes(INetworkRequestCallback { response ->
            if (isFinishing) return@INetworkRequestCallback
            val types = response.result
            if (response.isSuccess && types != null) {
                view.showDocTypes(types.filter { validDocTypes.isEmpty() || it.id in validDocTypes })
            } else if (validDocTypes.isNotEmpty()) {
                // Without the form the types are still offered, by number.
                view.showDocTypes(validDocTypes.map { AuctionDocType(it, null) })
            } else {
                handleError(response.status, response.errorBody)
            }
        })
    }

    /** The document's title as the server lists it with the user's documents; null for one not listed (the agreement). */
    fun docTitle(docName: String): String? = model.cachedDocuments()?.documents?.firstOrNull { it.name == docName }?.title

    fun onSendClick(docType: Int, file: IFileSource) {
        view.showSending(true)
        model.uploadDocument(docName, docType, file, INetworkRequestCallback { response ->
            if (isFinishing) return@INetworkRequestCallback
            view.showSending(false)
            if (response.isSuccess && response.result?.status == "ok") {
                view.showSent()
            } else {
                val message = response.result?.message
                if (!handleError(response.status, response.errorBody) && message != null) {
                    view.showInstantMessage(3000, message)
                }
            }
        })
    }
}
