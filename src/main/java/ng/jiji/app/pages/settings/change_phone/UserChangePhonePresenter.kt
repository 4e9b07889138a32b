/*
 * Runs a phone-number change screen as a state machine. setInitialData builds two phone fields
 * from the stored profile, present picks the starting state, and setState renders each state and
 * starts its side effects, such as API requests or status polling. An unconfirmed phone is saved
 * directly through a profile edit. A confirmed phone goes through a change request whose
 * confirmation status is polled every five seconds, while a one-second timer refreshes the elapsed
 * calling time. Network callbacks route their results back into setState, so the shared state
 * field drives both what the view shows and what actionButtonPressed does; setInitialData must run
 * first because most methods dereference the fields with !!.
 */
package ng.jiji.app.pages.settings.change_phone

import android.net.Uri
import java.util.Timer
import java.util.TimerTask
import ng.jiji.analytics.events.Event
import ng.jiji.app.JijiApp
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.common.page.base.view.IBasePageView
import ng.jiji.app.fields.CustomAttributesProvider
import ng.jiji.app.fields.fields.BaseFormField
import ng.jiji.app.fields.fields.InputStringField
import ng.jiji.app.fields.fields.MapSnapshotStream
import ng.jiji.app.managers.ProfileManager
import ng.jiji.app.model.Profile
import ng.jiji.app.mvp.presenter.BasePresenter
import ng.jiji.app.views.fields.inputs.PhoneInputView
import ng.jiji.bl_entities.fields.ValidatorNew
import ng.jiji.bl_entities.profile.ProfileStatus
import ng.jiji.networking.base.OnFinish
import ng.jiji.utils.collections.Lists
import ng.jiji.utils.interfaces.Status
import ng.jiji.utils.json.JSON
import ng.jiji.utils.texts.TextUtils
import org.json.JSONException
import org.json.JSONObject

@Deprecated("")
class UserChangePhonePresenter(view: UserChangePhonePresenter.IView) : BasePresenter<UserChangePhonePresenter.IView>(view), TextUtils.ILinkClickListener {

    /**
     * Contract the presenter drives; results and errors reach the user only through these calls
     * plus the inherited page callbacks.
     */
    interface IView : IBasePageView {
        fun showState(state: ChangePhoneState)
        fun getString(resId: Int): String
        fun showResultMessage(message: Int, vararg formatArgs: Any?)
        fun showResultMessage(message: CharSequence?)
        fun attachPhoneFields(currentPhoneField: InputStringField<*>?, newPhoneField: InputStringField<*>?)
        fun showSnackBarMessage(message: CharSequence?, iconId: Int)
        fun openConfirmPhone(phone: String?)
    }

    // providers
    private val profileManager: ProfileManager = ProfileManager.instance

    /**
     * Stays null until the first setState call; setState compares against it to decide whether the
     * calling timer is stopped or restarted.
     */
    private var state: ChangePhoneState? = null

    // user/profile
    private var profile: Profile? = null

    // timer observing status of call confirmation
    private var callingTimer: Timer? = null
    /**
     * Holds a System.nanoTime reading, so it is only meaningful as the start point of a difference
     * and never as a clock time.
     */
    private var callingStartTime: Long = 0

    // phone fields
    private var currentPhoneField: InputStringField<PhoneInputView>? = null
    private var newPhoneField: InputStringField<PhoneInputView>? = null

    /**
     * Reads the profile once; later profile edits in this presenter mutate that same object and
     * persist it through the profile manager.
     */
    fun setInitialData(request: PageRequest?) {
        profile = profileManager.profile
        newPhoneField = InputStringField(
                CustomAttributesProvider.createPhoneAttribute(
                        "new_phone",
                        JijiApp.app().getString(R.string.new_phone_number_digits_only),
                        JijiApp.app().getString(R.string.new_phone_number_digits_only),
                        Lists.newArrayList<ValidatorNew>(
                                ValidatorNew.Required(JijiApp.app().getString(R.string.please_enter_new_phone_number))
                        )
                )
        )
        currentPhoneField = InputStringField(
                CustomAttributesProvider.createPhoneAttribute(
                        "phone",
                        JijiApp.app().getString(R.string.your_phone_number),
                        JijiApp.app().getString(R.string.your_phone_number),
                        emptyList()
                )
        )
        // With no profile or no stored phone, the current field starts with a null value.
        this.currentPhoneField?.setValue(profile?.phone)
    }

    /**
     * Checks run in priority order, so a missing phone wins over everything else. For example, a
     * profile with no phone but with a document on review still opens direct phone entry.
     */
    fun present() {
        if (profile?.phone == null) {
            setState(ChangePhoneState.PHONE_CHANGE_DIRECT_ENTER_PHONE)
        } else if (profile?.phoneDocOnReview == true) {
            setState(ChangePhoneState.INITIAL_DOC_ON_MODERATION)
        } else if (profile?.phoneConfirmed == true) {
            setState(ChangePhoneState.INITIAL_CONFIRMED)
        } else {
            setState(ChangePhoneState.INITIAL_UNCONFIRMED)
        }

        view?.attachPhoneFields(currentPhoneField, newPhoneField)
    }

    fun setState(state: ChangePhoneState) {
        // Re-entering the same state keeps any running calling timer. This lets the five-second
        // polling loop call setState(OBSERVING_CALLING_STATE) repeatedly without resetting the
        // elapsed time.
        val isNewState = state != this.state
        this.state = state

        if (isNewState) {
            stopCallingStateObserverIfAny()
        }

        view?.showState(state)

        when (state) {
            ChangePhoneState.INITIAL_UNCONFIRMED -> if (profile?.phoneTip?.isNotEmpty() == true) {
            }
            ChangePhoneState.INITIAL_CONFIRMED -> if (profile?.phoneTip?.isNotEmpty() == true) {
            }
            ChangePhoneState.INITIAL_DOC_ON_MODERATION -> if (profile?.phoneTip?.isNotEmpty() == true) {
            }
            // Both snackbars can appear in turn when the profile has a declined document and one
            // on review.
            ChangePhoneState.CHOOSE_CONFIRMATION_WAY -> {
                if (profile?.phoneDocWasDeclined == true) {
                    val declineRes = view!!.getString(R.string.previous_doc_got_declined)
                    view?.showSnackBarMessage(declineRes, R.drawable.ic_decline)
                }
                if (profile?.phoneDocOnReview == true) {
                    val message = view!!.getString(R.string.phone_change_document_sent_to_review)
                    view?.showSnackBarMessage(message, R.drawable.ic_checked_image)
                }
            }
            ChangePhoneState.OBSERVING_CALLING_STATE -> {
                if (isNewState) {
                    startCallingStateObserver()
                }

                // Each entry, including repeated ones, schedules a single status check after 5000
                // ms. A pending or failed reply sets this state again, which keeps the polling
                // going until another state is reached.
                handler.postDelayed({ this.getPhoneChangeStatus() }, 5000)
                displayCallTimer()
            }
            ChangePhoneState.ENTER_NEW_PHONE -> {
                // Falls back to an empty string so the message template never receives null.
                val phone = if (profile?.phone != null) profile?.phone.orEmpty() else ""
                view?.showResultMessage(R.string.old_number_call_needed_to_change_phone_tmpl, phone)
            }
            ChangePhoneState.PHONE_CHANGE_REQUEST -> requestPhoneChange()
            ChangePhoneState.PHONE_CHANGE_CONFIRMED -> {
                MapSnapshotStream(JSON.wrap(JSONObject())).write(newPhoneField as BaseFormField<*>)
                // Shows the new number in the current-phone field once the change is confirmed.
                currentPhoneField!!.value = newPhoneField!!.userReadableValue()
            }
            ChangePhoneState.PHONE_CHANGE_BLOCKED -> {
                // The support email comes from the app's config preferences and is passed as the
                // format argument.
                val supportEmail = JijiApp.app().configProvider.prefs.supportEmail
                view?.showResultMessage(R.string.phone_change_denied, supportEmail)
            }
            ChangePhoneState.CONFIRM_BY_EMAIL -> {
                // A literal placeholder fills the template when the profile has no email.
                val email = profile?.email ?: "Your email"
                view?.showResultMessage(R.string.we_could_not_call_you, email)
            }
            ChangePhoneState.PHONE_CHANGE_DIRECT_SEND_REQUEST -> directSaveNewPhone()
            else -> {
            }
        }
    }

    /**
     * Sends a body of the form {"settings": {"phone": value}}. Any failure returns the user to
     * direct entry, with a server field error if one is present.
     */
    private fun directSaveNewPhone() {
        if (!newPhoneField!!.validateValue()) {
            setState(ChangePhoneState.PHONE_CHANGE_DIRECT_ENTER_PHONE)
            return
        }

        val settings = JSON.obj("phone", newPhoneField!!.value as String?)
        val params = JSONObject()
        // A serialisation failure aborts silently and leaves the state unchanged.
        try {
            params.put("settings", settings)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        // send change request
        JijiApp.app().api.profileEdit(params) { result: JSONObject?, status: Status ->
            if (handleError(status, result)) {
                return@profileEdit
            }

            // The response's "status" defaults to "error", so a reply without that key counts as
            // failure even when the HTTP status is S_OK.
            val done = status == Status.S_OK && result != null && "ok" == JSON.optString(result, "status", "error")
            if (done) {
                currentPhoneField!!.value = newPhoneField!!.value
                currentPhoneField!!.showValue()

                // Updates the local profile to match the server and persists it. Confirmation type
                // is cleared because the new number has not been confirmed yet.
                profile?.phone = newPhoneField!!.value as String?
                profile?.phoneConfirmType = null
                profile?.setPhoneCanSendSms(true)

                profileManager.saveProfile()

                // Lands in INITIAL_UNCONFIRMED, from which the action button opens phone
                // confirmation.
                setState(ChangePhoneState.INITIAL_UNCONFIRMED)
            } else {
                var message: String? = null
                try {
                    // Takes the first message from result.phone. A missing level along the path
                    // yields null, and then no field error is shown.
                    message = result?.optJSONObject("result")?.optJSONArray("phone")?.getString(0)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                if (message != null) {
                    newPhoneField!!.showFieldError(message)
                }
                setState(ChangePhoneState.PHONE_CHANGE_DIRECT_ENTER_PHONE)
            }
        }
    }

    /**
     * Skips the request once the page is finishing, which ends the polling chain started from
     * setState.
     */
    private fun getPhoneChangeStatus() {
        if (isFinishing) {
            return
        }
        JijiApp.app().api.getPhoneChangeStatus(OnFinish { result: JSONObject?, status: Status ->
            if (isFinishing) {
                return@OnFinish
            }
            // A network error or empty reply re-enters the observing state, which schedules the
            // next check in five seconds.
            if (status == Status.S_ERROR || result == null) {
                setState(ChangePhoneState.OBSERVING_CALLING_STATE)
            } else {
                parseConfirmationInfo(result)
            }
        })
    }

    /**
     * Serialises the new-phone field into the request body and shows progress until the reply
     * arrives. Any exception while building or sending the request is only printed.
     */
    fun requestSupportPhoneChange() {
        try {
            val params = JSONObject()
            MapSnapshotStream(JSON.wrap(params)).write(newPhoneField as BaseFormField<*>)

            view?.callbacks()?.progressShow(R.string.sending_request)
            JijiApp.app().api.requestPhoneChangeBySupport(params) { result: JSONObject?, status: Status ->
                if (!isFinishing) {
                    try {
                        view?.callbacks()?.progressHide()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                if (handleError(status, result)) {
                    return@requestPhoneChangeBySupport
                }

                // Statuses other than S_OK that handleError does not consume leave the state
                // unchanged.
                if (status == Status.S_OK) {
                    setState(ChangePhoneState.PHONE_CHANGE_REQUEST_SUPPORT)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses a non-daemon timer that first fires after 1000 ms and then every 1000 ms. It runs on
     * the timer's own thread, so each tick posts the UI update to the presenter's handler.
     */
    private fun startCallingStateObserver() {
        callingStartTime = System.nanoTime()
        callingTimer = Timer(false)
        callingTimer!!.schedule(object : TimerTask() {
            override fun run() {
                // The timer cancels itself once the page is finishing, so it does not outlive the
                // screen.
                if (isFinishing) {
                    try {
                        callingTimer!!.cancel()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    return  // we are away
                }
                val handler = handler
                handler.postDelayed({ this@UserChangePhonePresenter.displayCallTimer() }, 1)
            }
        }, 1000, 1000)
    }

    // the calling timer posts this to the main (UI) thread
    private fun displayCallTimer() {
        // Example: 125 s elapsed gives seconds = 125, secondsRest = 5, minutes = 2, which displays
        // as "02:05". Minutes are not wrapped at 60.
        val elapsedNanos = System.nanoTime() - callingStartTime
        val seconds = elapsedNanos / 1000000000
        val secondsRest = seconds % 60
        val minutes = (seconds - secondsRest) / 60

        // An empty string is used when the current field holds no value.
        val phone = if (currentPhoneField!!.value != null) currentPhoneField!!.value as String else ""
        val view = this.view
        if (view != null) {
            val time =
                    (if (minutes < 10) "0" else "") + minutes + ":" + (if (secondsRest < 10) "0" else "") + secondsRest
            view.showResultMessage(view.getApplicationContext().getString(R.string.we_are_calling_you, phone, time))
        }
    }

    /**
     * Defaults are "phone" for confirmation_type and "pending" for status, so a reply missing both
     * keeps polling. An "email" type moves straight to the email state, and every other type uses
     * the same status mapping as "phone".
     */
    private fun parseConfirmationInfo(result: JSONObject) {
        when (JSON.optString(result, "confirmation_type", "phone")) {
            "phone" -> when (JSON.optString(result, "status", "pending")) {
                "confirmed" -> {
                    view?.callbacks()?.progressShow(R.string.loading)
                    // Refreshes the session after confirmation. If the refresh fails, the profile
                    // is patched locally with the new number and an unknown user status. Either
                    // way, the screen then moves to PHONE_CHANGE_CONFIRMED while it is not
                    // finishing.
                    profileManager.checkSession(view?.callbacks()) { result_: JSONObject?, status_: Status ->
                        // hide progress
                        if (!isFinishing) {
                            try {
                                view?.callbacks()?.progressHide()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // update profile
                        if (status_ != Status.S_OK || result_ == null || "ok" != JSON.optString(result_, "status")) {
                            handleError(status_, result_)

                            profile?.phone = newPhoneField!!.userReadableValue()
                            profile?.phoneConfirmType = null
                            profile?.setPhoneCanSendSms(true)
                            profile?.setUserStatus(ProfileStatus.UNKNOWN.key)

                            profileManager.saveProfile()
                        }
                        if (!isFinishing) {
                            setState(ChangePhoneState.PHONE_CHANGE_CONFIRMED)
                        }
                    }
                }
                "pending" -> setState(ChangePhoneState.OBSERVING_CALLING_STATE)
                "blocked" -> setState(ChangePhoneState.PHONE_CHANGE_BLOCKED)
                "failed" -> setState(ChangePhoneState.PHONE_CHANGE_FAILED)
                else -> setState(ChangePhoneState.OBSERVING_CALLING_STATE)
            }
            "email" -> setState(ChangePhoneState.CONFIRM_BY_EMAIL)
            else -> when (JSON.optString(result, "status", "pending")) {
                "confirmed" -> {
                    view?.callbacks()?.progressShow(R.string.loading)

                    profileManager.checkSession(view?.callbacks()) { result_: JSONObject?, status_: Status ->
                        // hide progress
                        if (!isFinishing) {
                            try {
                                view?.callbacks()?.progressHide()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // update profile
                        if (status_ != Status.S_OK || result_ == null || "ok" != JSON.optString(result_, "status")) {
                            handleError(status_, result_)

                            profile?.phone = newPhoneField?.userReadableValue()
                            profile?.phoneConfirmType = null
                            profile?.setPhoneCanSendSms(true)
                            profile?.setUserStatus(ProfileStatus.UNKNOWN.key)

                            profileManager.saveProfile()
                        }

                        if (!isFinishing) {
                            setState(ChangePhoneState.PHONE_CHANGE_CONFIRMED)
                        }
                    }
                }
                "pending" -> setState(ChangePhoneState.OBSERVING_CALLING_STATE)
                "blocked" -> setState(ChangePhoneState.PHONE_CHANGE_BLOCKED)
                "failed" -> setState(ChangePhoneState.PHONE_CHANGE_FAILED)
                else -> setState(ChangePhoneState.OBSERVING_CALLING_STATE)
            }
        }
    }

    /**
     * Invalid input returns the user to entry without a request. Otherwise the field is serialised
     * as the body and the reply is fed into parseConfirmationInfo.
     */
    private fun requestPhoneChange() {
        if (!newPhoneField!!.validateValue()) {
            setState(ChangePhoneState.ENTER_NEW_PHONE)
            return
        }

        val params = JSONObject()
        MapSnapshotStream(JSON.wrap(params)).write(newPhoneField as BaseFormField<*>)

        // send change request
        JijiApp.app().api.requestPhoneChange(params) { result: JSONObject?, status: Status ->
            val done = !handleError(status, result) && result != null
            if (!done) {
                setState(ChangePhoneState.ENTER_NEW_PHONE)
            } else if ("error" == JSON.optString(result!!, "status", "ok")) {
                // error filling in form
                setState(ChangePhoneState.ENTER_NEW_PHONE)
                // Shown after the state change so the error appears on the field of the entry
                // screen.
                newPhoneField!!.showFieldError(JSON.optString(result, "error_message", "Unknown error"))
            } else {
                // Clears any earlier error before moving on to confirmation.
                newPhoneField!!.showFieldError(null)
                parseConfirmationInfo(result)
            }
        }
    }

    /**
     * Safe to call when no timer exists; nulling the field lets a later start create a fresh
     * timer.
     */
    private fun stopCallingStateObserverIfAny() {
        if (callingTimer != null) {
            callingTimer!!.cancel()
            callingTimer = null
        }
    }

    /**
     * States not listed here ignore the button. A failed change sends the user back to enter a new
     * number.
     */
    fun actionButtonPressed() {
        when (state) {
            ChangePhoneState.INITIAL_UNCONFIRMED -> view?.openConfirmPhone(currentPhoneField!!.value as String)
            ChangePhoneState.PHONE_CHANGE_DIRECT_ENTER_PHONE -> setState(ChangePhoneState.PHONE_CHANGE_DIRECT_SEND_REQUEST)
            ChangePhoneState.ENTER_NEW_PHONE -> setState(ChangePhoneState.PHONE_CHANGE_REQUEST)
            ChangePhoneState.PHONE_CHANGE_FAILED -> setState(ChangePhoneState.ENTER_NEW_PHONE)
            else -> {
            }
        }
    }

    override fun onLinkClicked(link: String) {
        try {
            // Only a link whose path is exactly "/support" starts the support request. Parse
            // errors are only printed.
            if ("/support" == Uri.parse(link).path) {
                requestSupportPhoneChange()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Requires setInitialData to have loaded a non-null profile, otherwise the getter throws.
     */
    val isUserUnreachable: Boolean
        get() = profile!!.isUserUnreachable

    /**
     * Unlike initChangePhoneFlow, this path skips choosing a confirmation way and logs no event.
     */
    fun startChangePhoneFlow() {
        if (profile?.phoneConfirmed != true) {
            setState(ChangePhoneState.PHONE_CHANGE_DIRECT_ENTER_PHONE)
        } else {
            setState(ChangePhoneState.ENTER_NEW_PHONE)
        }
    }

    /**
     * Logs the click event. A confirmed phone first goes to CHOOSE_CONFIRMATION_WAY, which may
     * show the document snackbars.
     */
    fun initChangePhoneFlow() {
        JijiApp.app().eventsManager.log(Event.EditPhoneNumberClick)
        if (profile?.phoneConfirmed != true) {
            setState(ChangePhoneState.PHONE_CHANGE_DIRECT_ENTER_PHONE)
        } else {
            setState(ChangePhoneState.CHOOSE_CONFIRMATION_WAY)
        }
    }
}
