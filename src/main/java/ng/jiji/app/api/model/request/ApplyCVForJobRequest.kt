package ng.jiji.app.api.model.request

import com.google.gson.annotations.SerializedName

/**
 * Same body as Api.userApplyCv: the CV sent to the job under "cv_id".
 */
data class ApplyCVForJobRequest(
    @SerializedName("cv_id") val cvId: Long
)
