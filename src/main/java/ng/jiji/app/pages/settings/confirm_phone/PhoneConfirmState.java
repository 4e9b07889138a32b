package ng.jiji.app.pages.settings.confirm_phone;

/**
 * Saved to a Bundle by ordinal, so the order of constants must stay stable.
 */
public enum PhoneConfirmState {

	CONFIRM_BY_SMS_START, // initial - confirm phone by sms
	CONFIRM_BY_SMS_AFTER_POST_AD, // open after post ad - confirm phone by sms; send smsCode
	CONFIRM_BY_CALL_START, // make a call with code
	ENTER_SMS_CODE, // enter code & confirm
	/**
	 * The OR_RETRY states are reached when the countdown expires.
	 */
	ENTER_SMS_CODE_OR_RETRY, // enter code & confirm, or retry
	INVALID_SMS_CODE_AGAIN, // try to enter code again
	INVALID_SMS_CODE_AGAIN_OR_RETRY, // try to enter code again, or retry
	SMS_CONFIRMATION_FAILED_REQUEST_CALL, // request phone call
	SMS_CONFIRMATION_FAILED_REQUEST_SMS, // send smsCode again
	/**
	 * While CALLING, the server is polled every second for the call result.
	 */
	CALLING, // phone calling
	CONFIRM_SUCCESS, // "done, success! (button "Ok")"
	CALL_LIMIT_REACHED, // "done, no more attempts"
	CALL_FAILED_RETRY, // "call failed try again?"
	;
}
