package ng.jiji.app.pages.auction_docs.model

import com.google.gson.Gson
import com.google.gson.JsonObject
import javax.inject.Inject

/**
 * Reads the auction documents replies: the HTML of a landing (intro, agreement), the user's
 * documents and the document types of the verification form.
 */
class AuctionDocsConverter @Inject constructor(
    private val gson: Gson,
) {

    /** {"html": "..."}; a reply without it gives null. */
    fun parseHtml(json: String): String? =
        gson.fromJson(json, JsonObject::class.java)?.get("html")?.takeIf { it.isJsonPrimitive }?.asString

    fun parseDocuments(json: String): AuctionDocuments? = gson.fromJson(json, AuctionDocuments::class.java)

    /** {"doc_types": [{"id", "title"}]} */
    fun parseDocTypes(json: String): List<AuctionDocType> =
        gson.fromJson(json, JsonObject::class.java)?.getAsJsonArray("doc_types")
            ?.map { gson.fromJson(it, AuctionDocType::class.java) }
            .orEmpty()

    fun toJson(documents: AuctionDocuments): String = gson.toJson(documents)
}
