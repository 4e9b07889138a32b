package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * message is shown on success, error when the report was refused.
 */
class ReportUnavailableResponse(
    @SerializedName("error")
    val error: String?
) : BaseResponse()
