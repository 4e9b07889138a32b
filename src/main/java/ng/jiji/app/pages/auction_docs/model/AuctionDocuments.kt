package ng.jiji.app.pages.auction_docs.model

import com.google.gson.annotations.SerializedName

/**
 * The user's auction documents: each required document with its state, and whether the
 * participation agreement is signed.
 */
data class AuctionDocuments(
    @SerializedName("documents") val documents: List<AuctionDocument>?,
    @SerializedName("agreement_signed") val agreementSigned: Boolean?,
)

/**
 * status is "missing", "pending", "approved" or "rejected" (comment says why); validDocTypes are
 * the document types the server takes for it.
 */
data class AuctionDocument(
    @SerializedName("name") val name: String,
    @SerializedName("title") val title: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("comment") val comment: String?,
    @SerializedName("valid_doc_types") val validDocTypes: List<Int>?,
)

/**
 * A kind of document the user can upload (passport, company certificate...).
 */
data class AuctionDocType(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
)
