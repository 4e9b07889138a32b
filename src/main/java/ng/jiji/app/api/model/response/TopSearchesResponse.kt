package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * Popular searches: each has a label to show and the url it opens. The list is cached as JSON and
 * compared with the fresh one, so TopSearch is a data class.
 */
class TopSearchesResponse(
    @SerializedName("top_searches")
    val topSearches: List<TopSearch>
) : BaseResponse() {

    data class TopSearch(
        @SerializedName("label")
        val label: String,
        @SerializedName("url")
        val url: String?
    )
}
