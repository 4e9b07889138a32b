package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * Reply of Api.faq(id): one question with its answer as HTML.
 */
class FaqResponse(
    @SerializedName("result")
    val result: Faq?
) : BaseResponse() {
    data class Faq(
        @SerializedName("id")
        val id: Int,
        @SerializedName("title")
        val title: String?,
        @SerializedName("text")
        val text: String?
    )
}
