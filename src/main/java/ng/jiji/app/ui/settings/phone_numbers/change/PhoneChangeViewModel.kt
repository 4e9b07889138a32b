/*
 * Drives the screen for replacing one stored phone number. It reads the phone id from the screen
 * arguments, and closes the screen when the id is missing or not a number, or when no profile is
 * present on show. Each typed value is matched against the phone regex from config, which turns
 * saving on or off. Saving calls the API off the main thread behind a blocking loader. On success
 * it raises a toast and a Success event, then closes; on failure it shows the server's message or
 * a generic error.
 */
package ng.jiji.app.ui.settings.phone_numbers.change

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ng.jiji.app.R
import ng.jiji.app.api.Api
import ng.jiji.app.config.ConfigProvider
import ng.jiji.app.managers.ProfileManager
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.ui.settings.phone_numbers.change.variants.confirm.call.PhoneChangeConfirmCallViewModel

class PhoneChangeViewModel @Inject constructor(

    private val api: Api,
    private val profileManager: ProfileManager,
    private val configProvider: ConfigProvider,

    ) : BaseViewModel() {

    data class UiState(
        var enableSave: Boolean = false,
    )

    data class Success(val phone: String) : Event

    private val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    private var phoneId: Int = -1

    override fun onCreateViewModel(arguments: HashMap<String, String>?) {
        super.onCreateViewModel(arguments)

        // A missing or non-numeric argument becomes -1, and -1 triggers close.
        phoneId = arguments?.get("ARG_PHONE_ID")?.toIntOrNull() ?: -1
        if (phoneId == -1) close()

        // Resets state so save stays disabled until a valid number is typed.
        _uiState.value = UiState()
    }

    override fun onShow() {
        // Runs on every show, not just once at creation.
        if (profileManager.profile == null) {
            close()
        }
    }

    fun onPhoneChanged(newPhone: String) {
        val regex = configProvider.prefs.phoneRegex
        // matches needs the whole input to fit the regex, and the regex is read from config again
        // on every change.
        val valid = newPhone.matches(regex.toRegex())
        _uiState.update {
            it.copy(enableSave = valid)
        }
    }

    fun onSaveClick(phone: String) {
        // The phone passed here is not checked again; the flag from the last onPhoneChanged call
        // and the idle loading state together block invalid or double submits.
        if (_uiState.value.enableSave && loading == Loading.NONE) {
            viewModelScope.launch {
                showLoading(Loading.BLOCKING)
                val response = withContext(Dispatchers.IO) {
                    api.settingsPhoneChange(phoneId, phone)
                }
                // Clears the loader before any result branch, so no path leaves the screen
                // blocked.
                showLoading(Loading.NONE)

                if (checkResponseSuccess(response)) {
                    if (response.result.isSuccess) {
                        event(ShowToastMessage(null, R.string.phone_number_change_success))
                        event(Success(phone))
                        close()
                    } else {
                        val errorMessage = response.result.message
                        // An empty server message falls back to the generic bad_request text;
                        // otherwise the server's own text is sent as an error event.
                        if (errorMessage.isNullOrEmpty()) {
                            showMessage(R.string.bad_request)
                        } else {
                            event(PhoneChangeConfirmCallViewModel.ShowError(errorMessage))
                        }
                    }
                }
            }
        }
    }
}
