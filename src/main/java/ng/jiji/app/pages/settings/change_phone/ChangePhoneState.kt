package ng.jiji.app.pages.settings.change_phone

/**
 * The steps of the phone settings page: the start state from the phone's status, the change
 * request and its confirmation, and the outcomes.
 */
enum class ChangePhoneState {
    INITIAL_CONFIRMED,
    INITIAL_UNCONFIRMED,
    INITIAL_DOC_ON_MODERATION,
    PHONE_CHANGE_REQUEST,
    PHONE_CHANGE_REQUEST_SUPPORT,
    CHOOSE_CONFIRMATION_WAY,
    CONFIRM_BY_EMAIL,
    OBSERVING_CALLING_STATE,
    ENTER_NEW_PHONE,
    PHONE_CHANGE_DIRECT_ENTER_PHONE,
    PHONE_CHANGE_DIRECT_SEND_REQUEST,
    PHONE_CHANGE_CONFIRMED,
    PHONE_CHANGE_FAILED,
    PHONE_CHANGE_BLOCKED
}
