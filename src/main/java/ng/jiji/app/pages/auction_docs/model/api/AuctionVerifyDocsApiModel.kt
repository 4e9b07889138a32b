/*
 * Builds the HTTP requests of the auction documents flow on ApiService. The five loads are plain
 * GETs sent through one helper, each with a parser chosen by the caller, so this class never reads
 * their bodies itself. Only the upload has a fixed reply type.
 */
package ng.jiji.app.pages.auction_docs.model.api

import com.google.gson.Gson
import javax.inject.Inject
import ng.jiji.app.api.URL
import ng.jiji.app.api.model.response.BaseResponse
import ng.jiji.app.net.ApiService
import ng.jiji.networking.base.INetworkRequestCallback
import ng.jiji.networking.builder.HttpObjectRequest
import ng.jiji.networking.parsers.IObjectParser
import ng.jiji.utils.files.IFileSource
import org.json.JSONObject

/**
 * Landings (intros, agreement) and the documents list are read by the caller's parser; a document
 * is uploaded as a form with its file under "image".
 */
class AuctionVerifyDocsApiModel @Inject constructor(
    private val apiService: ApiService,
    private val gson: Gson,
) : IAuctionVerifyDocsApiModel {

    override fun <T> loadBuyerIntro(parser: IObjectParser<T>, callback: INetworkRequestCallback<T>) =
        get(URL.WHAT_IS_AUCTION_FOR_BUYER(), parser, callback)

    override fun <T> loadSellerIntro(parser: IObjectParser<T>, callback: INetworkRequestCallback<T>) =
        get(URL.WHAT_IS_AUCTION_FOR_SELLER(), parser, callback)

    override fun <T> loadAgreement(parser: IObjectParser<T>, callback: INetworkRequestCallback<T>) =
        get(URL.AUCTION_AGREEMENT(), parser, callback)

    override fun <T> loadDocuments(parser: IObjectParser<T>, callback: INetworkRequestCallback<T>) =
        get(URL.AUCTION_DOCS(), parser, callback)

    /**
     * The form path carries one %s slot and is passed together with VERIFICATION_FORM as the form
     * type.
     */
    override fun <T> loadDocTypes(parser: IObjectParser<T>, callback: INetworkRequestCallback<T>) =
        get(URL.apiV1(DOCS_FORM, VERIFICATION_FORM), parser, callback)

    override fun uploadDocument(docName: String, docType: Int, file: IFileSource, callback: INetworkRequestCallback<BaseResponse>) {
        // The reply is read with Gson into a BaseResponse. doc_type goes in as a number, and type
        // is always VERIFICATION_FORM, the same value the form request names.
        HttpObjectRequest.withGsonResponse(BaseResponse::class.java, gson)
            .url(URL.apiV1(DOCS_UPLOAD))
            .postForm(JSONObject().put("type", VERIFICATION_FORM).put("doc_name", docName).put("doc_type", docType))
            .file("image", file)
            .start(apiService, callback)
    }

    /**
     * Shared by every load, so a change to the request built here affects all five.
     */
    private fun <T> get(url: String, parser: IObjectParser<T>, callback: INetworkRequestCallback<T>) {
        HttpObjectRequest.withCustomParser(parser).url(url).get().start(apiService, callback)
    }

    private companion object {
        /**
         * Used twice, as the form's type and as the upload's "type" field, which keeps the two in
         * step.
         */
        const val VERIFICATION_FORM = "business_verification"

        // The verification form and upload of the documents flow (URL keeps them package-private).
        const val DOCS_FORM = "/docs/form.json?type=%s"
        const val DOCS_UPLOAD = "/docs/upload"
    }
}
