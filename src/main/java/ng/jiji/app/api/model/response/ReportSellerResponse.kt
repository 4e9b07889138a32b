package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * On a rejected report status is "error"; errors.text is the hint to show, errors.type the
 * fallback when there is no text.
 */
class ReportSellerResponse(
    @SerializedName("errors")
    val errors: Errors?
) : BaseResponse() {

    data class Errors(
        @SerializedName("text")
        val text: String?,
        @SerializedName("type")
        val type: String?
    )
}
