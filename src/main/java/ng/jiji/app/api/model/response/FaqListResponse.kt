package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * Reply of Api.faq: the questions, each with its id (the answer is loaded by id).
 */
class FaqListResponse(
    @SerializedName("results")
    val results: List<Faq>?
) : BaseResponse() {
    data class Faq(
        @SerializedName("id")
        val id: Int,
        @SerializedName("title")
        val title: String?
    )
}
