/*
 * Each load takes the parser that reads its reply body, so the same call shape can yield HTML,
 * documents or doc types; the upload alone has a fixed BaseResponse reply.
 */
package ng.jiji.app.pages.auction_docs.model.api

import ng.jiji.app.api.model.response.BaseResponse
import ng.jiji.networking.base.INetworkRequestCallback
import ng.jiji.networking.parsers.IObjectParser
import ng.jiji.utils.files.IFileSource

/**
 * The server side of becoming an auction participant.
 */
interface IAuctionVerifyDocsApiModel {
    fun <T> loadBuyerIntro(parser: IObjectParser<T>, callback: INetworkRequestCallback<T>)
    fun <T> loadSellerIntro(parser: IObjectParser<T>, callback: INetworkRequestCallback<T>)
    fun <T> loadAgreement(parser: IObjectParser<T>, callback: INetworkRequestCallback<T>)
    fun <T> loadDocuments(parser: IObjectParser<T>, callback: INetworkRequestCallback<T>)
    fun <T> loadDocTypes(parser: IObjectParser<T>, callback: INetworkRequestCallback<T>)
    /**
     * docType is sent as a number and docName as text, next to the file.
     */
    fun uploadDocument(docName: String, docType: Int, file: IFileSource, callback: INetworkRequestCallback<BaseResponse>)
}
