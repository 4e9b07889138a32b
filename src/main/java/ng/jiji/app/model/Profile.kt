/*
 * Holds the signed-in user's settings as Gson reads them from the server's snake_case keys. Every
 * constructor parameter has a default, so keys the answer leaves out keep those defaults. Most
 * properties are public vars. Two are private and reached through explicit getters and setters,
 * and fullName is worked out on each read. Nullable Booleans such as phoneConfirmed or
 * whatsappEnabled keep null apart from false, so a missing flag can be told from a negative one.
 */
package ng.jiji.app.model

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user's settings as the server sends them ("settings" of the profile settings
 * answer); ProfileManager keeps it as JSON.
 */
class Profile(
    @SerializedName("user_id")
    var userId: Int = 0,
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("email_confirmed")
    var emailConfirmed: Boolean = false,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("phone_confirmed")
    var phoneConfirmed: Boolean? = null,
    @SerializedName("phone_need_confirm")
    var phoneNeedConfirm: String? = null,
    @SerializedName("phone_confirm_type")
    var phoneConfirmType: String? = null,
    @SerializedName("phone_can_send_sms")
    private var phoneCanSendSms: Boolean = false,
    @SerializedName("phone_doc_on_review")
    var phoneDocOnReview: Boolean? = null,
    @SerializedName("phone_doc_was_declined")
    var phoneDocWasDeclined: Boolean? = null,
    @SerializedName("phone_tip")
    var phoneTip: String? = null,
    @SerializedName("birthday")
    var birthday: String? = null,
    @SerializedName("sex")
    var sex: String? = null,
    @SerializedName("region_id")
    var regionId: Int = 0,
    @SerializedName("avatar_url")
    var avatarUrl: String? = null,
    @SerializedName("avatar_status")
    var avatarStatus: String? = null,
    @SerializedName("seller_page")
    var sellerPage: String? = null,
    @SerializedName("language")
    var language: String? = null,
    @SerializedName("is_agent")
    var isAgent: Boolean = false,
    @SerializedName("is_agent_car_dealer")
    var isAgentCarDealer: Boolean = false,
    @SerializedName("is_agent_property")
    var isAgentProperty: Boolean = false,
    @SerializedName("is_offline_team_lead")
    var isOfflineTeamLead: Boolean = false,
    @SerializedName("is_sudo_su")
    var isSudoSu: Boolean = false,
    @SerializedName("is_user_unreachable")
    var isUserUnreachable: Boolean = false,
    @SerializedName("adult_confirmed")
    var adultConfirmed: Boolean? = null,
    @SerializedName("has_google_auth")
    var hasGoogleAuth: Boolean? = null,
    @SerializedName("has_facebook_auth")
    var hasFacebookAuth: Boolean? = null,
    @SerializedName("has_truecaller_auth")
    var hasTruecallerAuth: Boolean? = null,
    @SerializedName("whatsapp_phone")
    var whatsappPhone: String? = null,
    @SerializedName("whatsapp_enabled")
    var whatsappEnabled: Boolean? = null,
    @SerializedName("can_switch_feedback")
    var canSwitchFeedback: Boolean? = null,
    @SerializedName("feedback_enabled")
    var isFeedbackEnabled: Boolean? = null,
    @SerializedName("chat_enabled")
    var isChatEnabled: Boolean = false,
    @SerializedName("user_status")
    private var userStatus: String? = null
) {
    // Joins the first and last names that are present and not blank with one space. For example,
    // "A" with null gives "A", "A" with "B" gives "A B", and two blank names give an empty string.
    val fullName: String
        get() = listOfNotNull(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")

    // Explicit getter for the private phoneCanSendSms. The only other access is
    // setPhoneCanSendSms, and the value stays false when the key is missing.
    fun getPhoneCanSendSms(): Boolean = phoneCanSendSms

    // Explicit getter for the private userStatus. It returns null when the answer had no
    // user_status and nothing has set it since.
    fun getUserStatus(): String? = userStatus

    fun setUserStatus(status: String?) {
        userStatus = status
    }

    fun setPhoneCanSendSms(canSendSms: Boolean) {
        phoneCanSendSms = canSendSms
    }
}
