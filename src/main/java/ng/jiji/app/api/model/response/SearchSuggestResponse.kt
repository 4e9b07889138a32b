/*
 * Gson model for a search-suggestion reply: a status string plus a list of suggestions, each with
 * the suggested query and optional category id, count, url and scope label.
 */
package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

class SearchSuggestResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("results")
    val results: ArrayList<Suggest>,
) {

    data class Suggest(
        @SerializedName("query")
        val query: String,
        @SerializedName("category_id")
        val categoryId: Int?,
        @SerializedName("count")
        val count: Int? = null,
        @SerializedName("url")
        val url: String? = null,
        @SerializedName("scope_label")
        val scopeLabel: String? = null
    )
}
