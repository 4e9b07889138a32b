/*
 * Gson model for a phone-settings reply. It adds two flags to the fields it inherits from
 * BaseResponse: whether more numbers may be added and whether a change counts as a safety change.
 * Each listed phone carries its confirmation state, review outcome and attempt counters. The
 * phone's companion object names the known values of its status and confirm type strings.
 */
package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

class SettingsPhonesResponse(
    @SerializedName("can_add_more")
    val canAddMore: Boolean?,
    @SerializedName("is_safety_change")
    val isSafetyChange: Boolean?,
    @SerializedName("user_phones")
    val userPhones: List<UserPhone>,
) : BaseResponse() {

    /**
     * Gson fills this class without calling its constructor, so the Kotlin defaults on the attempt
     * counters are skipped: a missing key leaves the nullable counters null and callAttempts at 0.
     */
    data class UserPhone(
        @SerializedName("id")
        val id: Int,
        @SerializedName("phone")
        val phone: String,
        @SerializedName("confirmed")
        var confirmed: Boolean,
        @SerializedName("preferred")
        var preferred: Boolean?,
        @SerializedName("status")
        val status: String,
        @SerializedName("message")
        val message: String?,
        @SerializedName("doc_on_review")
        val docOnReview: Boolean?,
        @SerializedName("doc_declined")
        val docDeclined: Boolean?,
        @SerializedName("decline_reason")
        val declineReason: String?,
        @SerializedName("confirm_type")
        val confirmType: String?,
        @SerializedName("sms_attempts")
        val smsAttempts: Int? = 0,
        @SerializedName("call_attempts")
        val callAttempts: Int = 0,
        @SerializedName("code_attempts")
        val codeAttempts: Int? = 0,
        @SerializedName("can_resend")
        val canResend: Int? = 0,
    ) {

        companion object {
            const val CONFIRM_TYPE_SMS = "sms"
            const val CONFIRM_TYPE_CALL = "call"

            const val STATUS_ACTIVE = "active"
            const val STATUS_MODERATION = "moderation"
            const val STATUS_DRAFT = "draft"
            const val STATUS_DECLINED = "declined"
        }
    }
}
