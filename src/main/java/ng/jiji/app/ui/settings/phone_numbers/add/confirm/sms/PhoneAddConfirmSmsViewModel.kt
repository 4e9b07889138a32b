/*
 * Reads the phone from the ARG_PHONE argument. On each onShow it either sends the first code or,
 * when a stored resend time from an earlier visit is still in the future, only restores that
 * countdown. The resend end time is kept both in UiState and in UserPreferences under
 * PREF_ENTER_CODE_END_TIME: sendSms writes both, and a verified code removes the stored one.
 * Verification reports its results as events: an empty field, a wrong code with tries left, or
 * success, which also shows a toast and closes the page.
 */
package ng.jiji.app.ui.settings.phone_numbers.add.confirm.sms

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ng.jiji.app.R
import ng.jiji.app.api.JijiApi
import ng.jiji.app.api.model.request.SettingsPhoneAddSmsRequest
import ng.jiji.app.config.UserPreferences
import ng.jiji.app.managers.ProfileManager
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.launch
import ng.jiji.app.ui.settings.showErrorMessage

/**
 * Confirms a newly added phone: an SMS code is sent to it and the code typed in is checked.
 */
class PhoneAddConfirmSmsViewModel @Inject constructor(
    private val jijiApi: JijiApi,
    private val profileManager: ProfileManager,
    private val userPreferences: UserPreferences,
) : BaseViewModel() {

    data class UiState(
        val phone: String = "",
        val message: String = "",
        /** Absolute time (ms) from which another code may be sent; 0: no more codes. */
        val resendNextTime: Long = 0,
    )

    /** The code field is empty. */
    object RequiredCode : Event
    /** A wrong code; [attempts] tries are left. */
    data class ShowCodeError(val attempts: Int) : Event
    /**
     * Sent with the confirmed phone after a successful check, just before the page closes.
     */
    data class Success(val phone: String) : Event

    private val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    private var phone = ""
    /**
     * True once a code is known to be sent or a stored countdown was restored, so later onShow
     * calls don't send again.
     */
    private var smsSent = false

    override fun onCreateViewModel(arguments: HashMap<String, String>?) {
        super.onCreateViewModel(arguments)
        phone = arguments?.get(ARG_PHONE).orEmpty()
        if (phone.isEmpty()) close()
        smsSent = false
        _uiState.value = UiState(phone = phone)
    }

    override fun onShow() {
        if (profileManager.profile == null) {
            close()
            return
        }
        if (!smsSent) {
            val next = userPreferences.restoreLong(UserPreferences.PREF_ENTER_CODE_END_TIME)
            // A stored 0, or a time already past, fails this check, so a new code is sent.
            if (System.currentTimeMillis() < next) {
                smsSent = true
                _uiState.update { state -> state.copy(resendNextTime = next) }
            } else {
                sendSms()
            }
        }
    }

    fun onResendClick() {
        // The stored time survives leaving the page, so reopening it does not send codes sooner.
        if (System.currentTimeMillis() < userPreferences.restoreLong(UserPreferences.PREF_ENTER_CODE_END_TIME)) return
        sendSms()
    }

    private fun sendSms() {
        // Same guard as verification: nothing is sent while a request is loading.
        if (loading != Loading.NONE) return
        showLoading(Loading.BLOCKING)
        launch {
            val result = jijiApi.settingsPhoneAddSms(phone)
            showLoading(Loading.NONE)
            result.handleErrors().onSuccess {
                if (it.isSuccess) {
                    smsSent = true
                    // canResend is in seconds: 60 at now = 1,000,000 ms gives 1,060,000. A missing
                    // value gives 0, which hides the resend button.
                    val next = it.canResend?.let { seconds -> System.currentTimeMillis() + seconds * 1000L } ?: 0L
                    userPreferences.storeLong(UserPreferences.PREF_ENTER_CODE_END_TIME, next)
                    _uiState.update { state -> state.copy(message = it.message.orEmpty(), resendNextTime = next) }
                } else {
                    showErrorMessage(it.message)
                }
            }
        }
    }

    fun onVerifyCodeClick(code: String) {
        if (loading != Loading.NONE) return
        if (code.isEmpty()) {
            event(RequiredCode)
            return
        }
        showLoading(Loading.BLOCKING)
        launch {
            val result = jijiApi.settingsPhoneAddCode(phone, SettingsPhoneAddSmsRequest(code))
            showLoading(Loading.NONE)
            result.handleErrors().onSuccess {
                if (it.isSuccess) {
                    // Cleared so the next visit to this page sends a code at once instead of
                    // restoring this countdown.
                    userPreferences.remove(UserPreferences.PREF_ENTER_CODE_END_TIME)
                    event(ShowToastMessage(it.message, R.string.phone_number_updated))
                    event(Success(phone))
                    close()
                } else {
                    showErrorMessage(it.message)
                    if (it.restOfAttempts > 0) {
                        event(ShowCodeError(it.restOfAttempts))
                    } else {
                        // With no tries left, resendNextTime 0 hides the resend button, while the
                        // stored time stays as it was.
                        _uiState.update { state -> state.copy(resendNextTime = 0) }
                    }
                }
            }
        }
    }

    companion object {
        const val ARG_PHONE = "ARG_PHONE"
    }
}
