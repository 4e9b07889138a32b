/*
 * Runs a phone-number change that is confirmed by an incoming call. The user types a new number,
 * which is checked against a configured regex; a change request then starts the call, and the
 * status is polled every few seconds until it is confirmed, blocked or failed, or until the
 * deadline passes. Screen state goes out through a StateFlow exposed as LiveData, while one-off
 * actions go out as events. The shared deadline in endCheckStatusTime lets onShow resume polling,
 * and onHide stops it.
 */
package ng.jiji.app.ui.settings.phone_numbers.change.variants.confirm.call

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ng.jiji.app.R
import ng.jiji.app.api.Api
import ng.jiji.app.api.model.response.BaseResponse
import ng.jiji.app.api.model.response.PhoneChangeStatusResponse
import ng.jiji.app.config.ConfigProvider
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.networking.base.INetworkRequestCallback

class PhoneChangeConfirmCallViewModel @Inject constructor(
    internal val api: Api,
    private val configProvider: ConfigProvider
) : BaseViewModel() {

    companion object {
        /**
         * Wait between polls is 5 s, and the polling window is 180,000 ms, which is 3 minutes from
         * when the call starts.
         */
        const val DELAY_CHECK_STATUS = 5000L
        const val CHECK_STATUS_MAX_TIME = 180_000
        const val STATUS_ENTER_NEW_PHONE = "STATUS_ENTER_NEW_PHONE"
        const val STATUS_CALLING = "STATUS_CALLING"
        const val STATUS_BLOCKED = "STATUS_BLOCKED"
        const val STATUS_FAILED = "STATUS_FAILED"
    }

    /**
     * -1 marks a missing or non-numeric phone id.
     */
    internal var id = -1
    private var phone = ""
    private var checkStatusJob: Job? = null
    /**
     * 0 means no polling window is active; otherwise this is the deadline in epoch milliseconds.
     */
    internal var endCheckStatusTime = 0L

    internal val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    data class UiState(
        var phone: String = "",
        var status: String = "",
        var enableCall: Boolean = false
    )

    data class StartTimer(val endCheckStatusTime: Long) : BaseViewModel.Event
    data class CloseWithResult(val phone: String) : BaseViewModel.Event
    data class ShowError(val message: String) : BaseViewModel.Event

    override fun onCreateViewModel(arguments: HashMap<String, String>?) {
        super.onCreateViewModel(arguments)
        id = arguments?.get("ARG_PHONE_ID")?.toIntOrNull() ?: -1
        phone = arguments?.get("ARG_PHONE") ?: ""
        if (id == -1 || phone.isEmpty())
            close()
        // Clearing the deadline here means onShow will not poll until a new change request sets
        // one.
        endCheckStatusTime = 0L
        _uiState.update {
            it.copy(
                phone = phone,
                status = STATUS_ENTER_NEW_PHONE
            )
        }
    }

    override fun onShow() {
        checkPhoneChangeStatus()
    }

    fun onNewPhoneChanged(newPhone: String) {
        // Regex.matches needs the whole string to match, and the current number is refused even
        // when it fits the pattern.
        val enabled = newPhone != phone && newPhone.matches(configProvider.prefs.phoneRegex.toRegex())
        _uiState.update { it.copy(enableCall = enabled)}
    }

    fun onCallMeClick(newPhone: String) {
        requestPhoneChange(newPhone)
    }

    private fun requestPhoneChange(newPhone: String) {
        // Stops requests while the input is invalid or while any loading is shown, so a double tap
        // cannot send two requests.
        if (!_uiState.value.enableCall || loading != Loading.NONE) return
        viewModelScope.launch {
            showLoading(Loading.BLOCKING)
            val response = withContext(Dispatchers.IO) { api.settingsPhoneChange(id, newPhone) }
            showLoading(Loading.NONE)
            if (checkResponseSuccess(response)) {
                if (response.result.callStatus == "pending") {
                    // For example, now = 1,000,000 gives a deadline of 1,180,000.
                    endCheckStatusTime = System.currentTimeMillis() + CHECK_STATUS_MAX_TIME
                    event(StartTimer(endCheckStatusTime))
                    _uiState.update { it.copy(status = STATUS_CALLING) }
                    // The first poll is held back by 10 s; later polls use DELAY_CHECK_STATUS.
                    getPhoneChangeStatus(10_000L)
                } else {
                    val message = response.result.message
                    if (message.isNullOrEmpty())
                        showMessage(R.string.bad_request)
                    else
                        event(ShowError(message))
                }
            }
        }
    }

    private fun checkPhoneChangeStatus() {
        // Polls at once, with no delay, if a deadline was set before the screen was hidden.
        if (endCheckStatusTime > 0) {
            event(StartTimer(endCheckStatusTime))
            getPhoneChangeStatus(0L)
        }
    }

    // Polls the change status until it is resolved or the waiting time runs out
    internal fun getPhoneChangeStatus(delay: Long) {
        checkStatusJob = viewModelScope.launch {
            // The coroutine keeps its own Job so the callback can tell whether this poll is still
            // the current one.
            val job = coroutineContext[Job]
            delay(delay)
            showLoading(Loading.NON_BLOCKING)
            api.getPhoneChangeStatus(INetworkRequestCallback<PhoneChangeStatusResponse> { response ->
                showLoading(Loading.NONE)
                // Ignores the answer if onHide set checkStatusJob to null, or if a newer poll has
                // replaced it.
                if (checkStatusJob !== job) return@INetworkRequestCallback
                val currentTime = System.currentTimeMillis()
                if (response.result?.status == "confirmed") {
                    event(CloseWithResult(response?.result?.phone.orEmpty()))
                } else if (response.result?.status == "pending" && currentTime < endCheckStatusTime) {
                    getPhoneChangeStatus(DELAY_CHECK_STATUS)
                } else if (response.result?.status == "blocked") {
                    // Clearing the deadline keeps onShow from restarting polling after a final
                    // status.
                    endCheckStatusTime = 0L
                    _uiState.update { it.copy(status = STATUS_BLOCKED) }
                } else {
                    endCheckStatusTime = 0L
                    _uiState.update { it.copy(status = STATUS_FAILED) }
                }
            })
        }
    }

    fun onHide() {
        // A callback that is already in flight is still dropped by the identity check in
        // getPhoneChangeStatus.
        checkStatusJob?.cancel()
        checkStatusJob = null
    }

    fun onRequestCallClick(phone: String) {
        _viewState.update { it.copy(loading = Loading.BLOCKING) }
        // The callback starts a coroutine in viewModelScope and does its state updates and events
        // from there.
        api.requestHelp(null, phone, INetworkRequestCallback<BaseResponse> { response ->
            viewModelScope.launch {
                _viewState.update { it.copy(loading = Loading.NONE) }

                if (checkResponseSuccess(response)) {
                    // A successful response can still carry a failed result; its message is shown,
                    // or bad_request if the message is empty.
                    if (response.result.isSuccess) {
                        event(ShowMessageRes(
                            R.string.settings_whats_app_request_call_sent_message,
                            iconRes = R.drawable.ic_ok
                        ))
                    } else {
                        val message = response.result.message.orEmpty()
                        if (message.isEmpty())
                            event(ShowMessageRes(R.string.bad_request))
                        else
                            event(ShowMessage(message))
                    }
                }

            }
        })
    }
}
