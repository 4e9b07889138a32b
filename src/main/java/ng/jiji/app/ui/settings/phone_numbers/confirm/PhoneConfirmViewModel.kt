/*
 * Drives confirming one phone number, either by an SMS code or by a phone call whose status is
 * polled. onCreateViewModel must run first because it stores the phone number, and every later
 * request uses it. onShow loads the user's phones, picks the entry that matches that number and
 * derives a status for the UI; it also resumes polling for a call started earlier. User actions
 * send or verify a code or request a call, and each reply updates `_uiState`, which reaches the UI
 * as `uiState` LiveData, or emits one-off events. `endCheckStatusTime` and `checkStatusJob` tie
 * the call request to the polling rounds that follow it.
 */
package ng.jiji.app.ui.settings.phone_numbers.confirm

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ng.jiji.analytics.events.Event as AnalyticsEvent
import ng.jiji.analytics.events.IEventsManager
import ng.jiji.app.R
import ng.jiji.app.api.Api
import ng.jiji.app.api.JijiApi
import ng.jiji.app.api.model.response.SettingsPhonesResponse
import ng.jiji.app.managers.ProfileManager
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.launch
import ng.jiji.app.ui.settings.phone_numbers.add.confirm.sms.PhoneAddConfirmSmsViewModel

/**
 * `jijiApi` returns results that go through handleErrors inside a coroutine, while `api` reports
 * through callbacks that checkResponseSuccess filters first.
 */
class PhoneConfirmViewModel @Inject constructor(
    private val api: Api,
    private val jijiApi: JijiApi,
    private val profileManager: ProfileManager,
    private val eventsManager: IEventsManager,
) : BaseViewModel() {

    /**
     * Holds an absolute wall-clock time in milliseconds, not a duration. For example, a call
     * requested at time T gives T + 180000.
     */
    data class StartCallTimer(val endCheckStatusTime: Long): BaseViewModel.Event
    data class Success(val phone: String): BaseViewModel.Event

    /**
     * Each change replaces the whole UiState through copy, so any field a step does not set keeps
     * its earlier value.
     */
    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    /**
     * Only the newest polling round is kept here, and its Job also serves as the token that lets a
     * reply prove it belongs to the current round.
     */
    private var checkStatusJob: Job? = null
    /**
     * Stays null until loadPhones finds an exact match. It also decides whether a reload blocks
     * the screen and supplies callAttempts when a call fails.
     */
    private var userPhone: SettingsPhonesResponse.UserPhone? = null
    private var phone: String = ""
    /**
     * Zero means no call is pending. onCallMeClick sets it, and any poll result other than
     * finished or in_progress resets it.
     */
    private var endCheckStatusTime = 0L
    /**
     * The time when resending a code becomes allowed. It keeps its old value when a reply has no
     * canResend.
     */
    private var enterCodeEndTime = 0L

    data class UiState(
        var status: String = "",
        var phone: String = "",
        var verifyCodeMessage: String = "",
        var showVerifyCodeRetry: Boolean = false,
        var resendNextTime: Long = 0,
    )

    override fun onCreateViewModel(arguments: HashMap<String, String>?) {
        super.onCreateViewModel(arguments)
        /**
         * A missing argument map or key gives an empty number.
         */
        phone = arguments?.get("ARG_PHONE") ?: ""
        if (phone.isEmpty()) {
            close()
        }
        endCheckStatusTime = 0
        _uiState.value = UiState(
            phone = phone
        )
    }

    override fun onShow() {
        if (profileManager.profile == null) {
            // TODO User is not logged in
            close()
        }
        // Loading comes before the call check. A resumed poll sets loading itself, so a poll that
        // starts first would make loadPhones return early.
        loadPhones()
        checkCallStatusToConfirmPhone()
    }

    private fun loadPhones() {
        // Any request in flight, including a poll, makes this load skip entirely.
        if (loading != Loading.NONE) return
        // Only the first load, while no matching phone is known, blocks the screen.
        showLoading(if (userPhone == null) Loading.BLOCKING else Loading.NON_BLOCKING)
        launch {
            val result = jijiApi.settingsPhones()
            showLoading(Loading.NONE)
            handleErrors(result).onSuccess {
                if (it.isSuccess) {
                    // The number must equal the stored one exactly. If none matches, userPhone is
                    // null and showData closes the screen.
                    userPhone = it.userPhones.firstOrNull { phone ->
                        phone.phone == this@PhoneConfirmViewModel.phone
                    }
                    showData()
                } else {
                    close()
                }
            }
        }
    }

    private fun showData() {
        if (userPhone == null) {
            close()
        }
        userPhone?.let { phone ->
            var status = if (phone.confirmType == "sms") {
                if (phone.codeAttempts == null) {
                    STATUS_CONFIRM_BY_SMS
                } else {
                    STATUS_ENTER_SMS_CODE
                }
            } else if (phone.confirmType == "call") {
                STATUS_CONFIRM_BY_CALL
            } else {
                STATUS_LIMIT_REACHED
            }

            phone.canResend?.let {
                // canResend is in seconds. For example, 30 gives now + 30000 ms.
                enterCodeEndTime = System.currentTimeMillis() + it * 1000
            }
            // The retry control is shown only when the server gave a resend delay.
            _uiState.update {
                it.copy(
                    status = status,
                    showVerifyCodeRetry = phone.canResend != null,
                    resendNextTime = enterCodeEndTime,
                )
            }
        }
    }

    /**
     * This and onRetrySendSmsClick differ only in the analytics event they log before the shared
     * send.
     */
    fun onSendSmsClick() {
        eventsManager.log(AnalyticsEvent.ConfirmPhoneNumberBySmsClick)
        sendConfirmCode()
    }

    fun onRetrySendSmsClick() {
        eventsManager.log(AnalyticsEvent.SendAgainPhoneNumberConfirmationCodeClick)
        sendConfirmCode()
    }

    private fun sendConfirmCode() {
        // Returning early while loading stops double taps from sending two codes.
        if (loading != Loading.NONE) return
        launch {
            showLoading(Loading.BLOCKING)
            val result = jijiApi.sendConfirmCode(phone)
            showLoading(Loading.NONE)
            handleErrors(result).onSuccess {
                // The same message is shown under the code field on success and as an error on
                // failure.
                val msg = it.message ?: ""
                if (it.isSuccess) {
                    it.canResend?.let {
                        enterCodeEndTime = System.currentTimeMillis() + it * 1000
                    }
                    // Inside copy, `it` is the send reply, because the state is named `state`.
                    _uiState.update { state ->
                        state.copy(
                            status = STATUS_ENTER_SMS_CODE,
                            verifyCodeMessage = msg,
                            showVerifyCodeRetry = it.canResend != null,
                            resendNextTime = enterCodeEndTime,
                        )
                    }
                } else {
                    // A failure without text falls back to the generic bad-request string.
                    if (msg.isEmpty()) {
                        showMessage(R.string.bad_request)
                    } else {
                        showMessage(msg)
                    }
                }
            }
        }
    }

    fun onVerifyCodeClick(code: String) {
        if (loading != Loading.NONE) return
        // An empty code never reaches the server; the view is told a code is required.
        if (code.isEmpty()) {
            event(PhoneAddConfirmSmsViewModel.RequiredCode)
        } else {
            launch {
                showLoading(Loading.BLOCKING)
                eventsManager.log(AnalyticsEvent.VerifyPhoneNumberConfirmationCodeClick)
                // The callback clears loading first, so a reply that fails checkResponseSuccess
                // still unblocks the screen.
                api.confirmCode(phone, code) { response ->
                    showLoading(Loading.NONE)
                    if (checkResponseSuccess(response)) {
                        val msg = response.result.message ?: ""
                        if (response.result.isSuccess) {
                            eventsManager.log(AnalyticsEvent.ConfirmPhoneNumberBySmsSuccess)
                            event(ShowToastMessage(msg))
                            // The toast and Success events are emitted before close, so observers
                            // receive them.
                            event(Success(phone))
                            close()
                        } else {
                            if (msg.isNotEmpty()) {
                                showMessage(msg)
                            }
                            // For example, 2 remaining attempts show an error with that count. At
                            // 0 or fewer, the retry control is hidden instead.
                            val attempts = response.result.restOfAttempts
                            if (attempts > 0) {
                                event(
                                    PhoneAddConfirmSmsViewModel.ShowCodeError(attempts)
                                )
                            } else {
                                eventsManager.log(AnalyticsEvent.SmsConfirmationPhoneNumberNoAttemptsLeft)
                                _uiState.update {
                                    it.copy(
                                        showVerifyCodeRetry = false
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun onCallMeClick() {
        if (loading != Loading.NONE) return
        // The guard and blocking state are set synchronously, with no coroutine, before the
        // callback request.
        showLoading(Loading.BLOCKING)
        eventsManager.log(AnalyticsEvent.ConfirmPhoneNumberByCallClick)
        api.confirmCall(phone) { response ->
            showLoading(Loading.NONE)
            if (checkResponseSuccess(response)) {
                if (response.result.isSuccess) {
                    // Three minutes: 1000 × 60 × 3 = 180000 ms.
                    val end = System.currentTimeMillis() + 1000L * 60L * 3L
                    endCheckStatusTime = end
                    event(
                        StartCallTimer(end)
                    )
                    _uiState.update {
                        it.copy(
                            status = STATUS_CALLING,
                        )
                    }
                    // The first check waits 10 s, giving the call time to be placed.
                    getPhoneCallStatus(10000)
                } else {
                    // Every refused call request is logged as no attempts left, whatever the
                    // server's reason.
                    eventsManager.log(AnalyticsEvent.CallConfirmationPhoneNumberNoAttemptsLeft)
                    val msg = response.result.message
                    if (msg.isNullOrEmpty()) {
                        showMessage(R.string.bad_request)
                    } else {
                        showMessage(msg)
                    }
                }
            }
        }
    }

    private fun checkCallStatusToConfirmPhone() {
        // Uses the end time stored when the call was requested, so the view's timer continues
        // instead of restarting, and it polls at once.
        if (endCheckStatusTime > 0) {
            event(
                StartCallTimer(endCheckStatusTime)
            )
            getPhoneCallStatus(0)
        }
    }

    private fun getPhoneCallStatus(delay: Long) {
        // Cancelling first ensures only one round waits on its delay at a time.
        checkStatusJob?.cancel()
        checkStatusJob = viewModelScope.launch {
            // Captured so the callback can compare it with the round that is current when the
            // reply arrives.
            val job = coroutineContext[Job]
            delay(delay)
            showLoading(Loading.NON_BLOCKING)
            api.phoneCheckCallStatus(phone) { response ->
                showLoading(Loading.NONE)
                // A reply to a round that a newer one replaced is dropped.
                if (checkStatusJob !== job) return@phoneCheckCallStatus
                if (checkResponseSuccess(response)) {
                    if (response.result.isSuccess) {
                        val action = response.result.action
                        if (action == "finished") {
                            eventsManager.log(AnalyticsEvent.ConfirmPhoneNumberByCallSuccess)
                            val msg = response.result?.message ?: ""
                            event(ShowToastMessage(msg))
                            event(
                                Success(phone)
                            )
                            close()
                        } else if (action == "in_progress") {
                            // Each in_progress reply schedules another check in 5 s. This repeats
                            // until the server reports another action, and each step replaces
                            // checkStatusJob.
                            getPhoneCallStatus(5000)
                        } else {
                            endCheckStatusTime = 0
                            if (response.result.limitReached) {
                                eventsManager.log(AnalyticsEvent.CallConfirmationPhoneNumberNoAttemptsLeft)
                                _uiState.update {
                                    it.copy(
                                        status = STATUS_LIMIT_REACHED
                                    )
                                }
                            } else {
                                eventsManager.log(AnalyticsEvent.ConfirmPhoneNumberByCallFailed)
                                // A null userPhone counts as zero call attempts, which leads to
                                // LIMIT_REACHED.
                                if ((userPhone?.callAttempts ?: 0) > 0) {
                                    _uiState.update {
                                        it.copy(
                                            status = STATUS_CALL_FAILED_RETRY
                                        )
                                    }
                                } else {
                                    _uiState.update {
                                        it.copy(
                                            status = STATUS_LIMIT_REACHED
                                        )
                                    }
                                }
                            }
                            // Runs for both the limit and the failed branch.
                            val msg = response.result?.message ?: ""
                            if (msg.isNotEmpty()) {
                                showMessage(msg)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests a call to the given phone number
     */
    fun onRequestCallClick(phone: String) {
        // Writes loading straight into `_viewState` with no loading guard. It uses the `phone`
        // parameter, which hides the field.
        _viewState.update { it.copy(loading = Loading.BLOCKING) }
        api.requestHelp(null, phone) { response ->
            launch {
                _viewState.update { it.copy(loading = Loading.NONE) }
                if (checkResponseSuccess(response)) {
                    if (response.result.isSuccess) {
                        event(
                            ShowMessageRes(
                                R.string.settings_whats_app_request_call_sent_message,
                                iconRes = R.drawable.ic_ok
                            )
                        )
                    } else {
                        val msg = response.result.message ?: ""
                        if (msg.isEmpty()) {
                            event(ShowMessageRes(R.string.bad_request))
                        } else {
                            event(ShowMessage(msg))
                        }
                    }
                }
            }
        }
    }

    /**
     * UiState.status holds one of these strings, or stays empty until phones have loaded.
     */
    companion object {
        const val STATUS_ENTER_SMS_CODE = "ENTER_SMS_CODE"
        const val STATUS_CONFIRM_BY_SMS = "CONFIRM_BY_SMS"
        const val STATUS_CONFIRM_BY_CALL = "CONFIRM_BY_CALL"
        const val STATUS_CALLING = "CALLING"
        const val STATUS_CALL_FAILED_RETRY = "CALL_FAILED_RETRY"
        const val STATUS_LIMIT_REACHED = "LIMIT_REACHED"
    }
}
