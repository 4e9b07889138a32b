/*
 * Declares what a phone-confirmation screen must offer its presenter: binding the SMS code field,
 * toggling loading, showing messages, errors, state and a countdown, and leaving or cancelling the
 * flow.
 */
package ng.jiji.app.pages.settings.confirm_phone_activity

import ng.jiji.app.fields.fields.InputStringField
import ng.jiji.app.pages.settings.confirm_phone.PhoneConfirmState
import ng.jiji.utils.interfaces.Status
import org.json.JSONObject

interface IConfirmPhoneNumberView {
	fun attachFields(smsCode: InputStringField<*>?)
	fun setLoadingState(isLoading: Boolean)

	fun isFinishing() : Boolean

	fun showInstantMessage(message: String?)
	fun showError(error: CharSequence?)
	fun showSuccessMessage(message: String?)

	fun handleError(status: Status?, result: JSONObject?) : Boolean

	fun showState(viewState: PhoneConfirmState?, phone: String?)

	fun leavePage()
	fun cancelConfirmPhone()

	fun requestManagersHelp(phone: String?)
	/**
	 * The countdown arrives as an already formatted String together with the state it belongs to.
	 */
	fun showTimer(state: PhoneConfirmState?, time: String?)
}
