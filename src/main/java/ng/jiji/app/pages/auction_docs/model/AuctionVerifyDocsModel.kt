/*
 * Wraps the API model and supplies the parsers that turn reply bodies into HTML, documents or doc
 * types. Each successfully loaded documents list is mirrored into the prefs, so cachedDocuments
 * can show it before the next load. Uploads pass through unchanged.
 */
package ng.jiji.app.pages.auction_docs.model

import javax.inject.Inject
import ng.jiji.app.api.model.response.BaseResponse
import ng.jiji.app.pages.auction_docs.model.api.IAuctionVerifyDocsApiModel
import ng.jiji.app.pages.auction_docs.model.prefs.AuctionDocumentsPrefs
import ng.jiji.networking.base.INetworkRequestCallback
import ng.jiji.networking.parsers.IObjectParser
import ng.jiji.utils.files.IFileSource

/**
 * The replies are read with the converter; a landing without HTML fails to parse, so the caller
 * gets an error. Loaded documents are kept in the prefs.
 */
class AuctionVerifyDocsModel @Inject constructor(
    private val apiModel: IAuctionVerifyDocsApiModel,
    private val prefs: AuctionDocumentsPrefs,
    private val converter: AuctionDocsConverter,
) : IAuctionVerifyDocsModel {

    /**
     * One parser serves all three landings: the seller intro, the buyer intro and the agreement.
     */
    private val htmlParser = IObjectParser<String> { body, _ ->
        converter.parseHtml(body) ?: throw IllegalArgumentException("no html in the landing")
    }

    override fun loadSellerIntro(callback: INetworkRequestCallback<String>) = apiModel.loadSellerIntro(htmlParser, callback)

    override fun loadBuyerIntro(callback: INetworkRequestCallback<String>) = apiModel.loadBuyerIntro(htmlParser, callback)

    override fun loadAgreement(callback: INetworkRequestCallback<String>) = apiModel.loadAgreement(htmlParser, callback)

    override fun cachedDocuments(): AuctionDocuments? = prefs.documents

    override fun loadDocuments(callback: INetworkRequestCallback<AuctionDocuments>) {
        // Only a successful reply with a result replaces the cache; a failed one keeps the last
        // saved list.
        apiModel.loadDocuments(
            IObjectParser { body, _ -> converter.parseDocuments(body) ?: throw IllegalArgumentException("no documents") }
        ) { response ->
            if (response.isSuccess) response.result?.let { prefs.documents = it }
            // Called after the cache is written, on success and failure alike, so a reader of
            // cachedDocuments inside the callback already sees the new list.
            callback.onResult(response)
        }
    }

    /**
     * Unlike the other parsers, this one does not throw when the list is absent: a reply without
     * "doc_types" succeeds with an empty list.
     */
    override fun loadDocTypes(callback: INetworkRequestCallback<List<AuctionDocType>>) =
        apiModel.loadDocTypes(IObjectParser { body, _ -> converter.parseDocTypes(body) }, callback)

    override fun uploadDocument(docName: String, docType: Int, file: IFileSource, callback: INetworkRequestCallback<BaseResponse>) =
        apiModel.uploadDocument(docName, docType, file, callback)
}
