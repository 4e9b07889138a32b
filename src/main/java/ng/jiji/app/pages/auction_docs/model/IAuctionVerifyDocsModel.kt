/*
 * What the auction documents pages need: the three landings as HTML, the documents with a cached
 * copy, the document types and the upload.
 */
package ng.jiji.app.pages.auction_docs.model

import ng.jiji.app.api.model.response.BaseResponse
import ng.jiji.networking.base.INetworkRequestCallback
import ng.jiji.utils.files.IFileSource

interface IAuctionVerifyDocsModel {
    /**
     * These three deliver the landing's HTML; the model turns a reply without it into an error.
     */
    fun loadSellerIntro(callback: INetworkRequestCallback<String>)
    fun loadBuyerIntro(callback: INetworkRequestCallback<String>)
    fun loadAgreement(callback: INetworkRequestCallback<String>)

    /** The documents as last loaded, shown while they load again. */
    fun cachedDocuments(): AuctionDocuments?
    fun loadDocuments(callback: INetworkRequestCallback<AuctionDocuments>)
    fun loadDocTypes(callback: INetworkRequestCallback<List<AuctionDocType>>)
    fun uploadDocument(docName: String, docType: Int, file: IFileSource, callback: INetworkRequestCallback<BaseResponse>)
}
