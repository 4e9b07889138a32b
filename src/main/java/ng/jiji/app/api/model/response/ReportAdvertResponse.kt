package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * On a rejected report status is "error" and error.text lists the hints, the first of which is
 * shown (for example a stop word found in the text).
 */
class ReportAdvertResponse(
    @SerializedName("error")
    val error: Error?
) : BaseResponse() {

    data class Error(
        @SerializedName("text")
        val text: List<String>?
    )
}
