/*
 * Holds the WhatsApp settings state in one UiState flow, exposed to the view as LiveData. onShow
 * fills the state from the saved profile, or closes the screen when there is no profile. The
 * switch and the phone number are each saved through save, which stores the returned settings as
 * the profile; on a refused save it calls back so the caller can roll back the state or show an
 * error. save and onRequestCallClick check the same loading flag, so only one of their requests
 * runs at a time.
 */
package ng.jiji.app.pages.settings.whats_app

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ng.jiji.app.R
import ng.jiji.app.api.Api
import ng.jiji.app.api.model.request.ProfileSettingsRequest
import ng.jiji.app.managers.ProfileManager
import ng.jiji.app.pages.base.BaseViewModel

/**
 * WhatsApp contact settings: whether buyers may write on WhatsApp, and to which number; a manager
 * can be asked to call and help.
 */
class WhatsAppSettingsViewModel @Inject constructor(
    private val api: Api,
    private val profileManager: ProfileManager,
) : BaseViewModel() {

    /**
     * editing decides whether the number can be changed; phoneError is shown under the field;
     * requestCallSent swaps the call button for its sent label.
     */
    data class UiState(
        val enabled: Boolean = false,
        val phone: String = "",
        val editing: Boolean = false,
        val requestCallSent: Boolean = false,
        val phoneError: String? = null,
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    override fun onShow() {
        val profile = profileManager.profile
        if (profile == null) {
            close()
            return
        }
        /**
         * A number being edited is kept when the screen shows again, and editing starts on when
         * the profile has no WhatsApp number; for example, a null whatsappPhone gives phone "" and
         * editing true.
         */
        _uiState.update {
            it.copy(
                enabled = profile.whatsappEnabled == true,
                phone = if (it.editing) it.phone else profile.whatsappPhone.orEmpty(),
                editing = it.editing || profile.whatsappPhone.isNullOrEmpty(),
            )
        }
    }

    fun onEnableChecked(checked: Boolean) {
        // The value already matches the state, so there is nothing to save; this also absorbs the
        // listener call caused by drawing the state.
        if (checked == _uiState.value.enabled) return
        // The switch moves at once, and the refusal callback moves it back.
        _uiState.update { it.copy(enabled = checked) }
        save(ProfileSettingsRequest(whatsappEnabled = checked)) {
            // refused: the switch goes back
            _uiState.update { it.copy(enabled = !checked) }
        }
    }

    fun onEditClick() {
        _uiState.update { it.copy(editing = true) }
    }

    fun onSaveNumberClick(phone: String) {
        // The typed number goes into the state before saving, so it survives a redraw while the
        // request runs; any earlier error is cleared.
        _uiState.update { it.copy(phone = phone, phoneError = null) }
        save(ProfileSettingsRequest(whatsappPhone = phone)) { message ->
            _uiState.update { it.copy(phoneError = message) }
        }
    }

    private fun save(request: ProfileSettingsRequest, onRefused: (String?) -> Unit) {
        // While another request is running, the call returns at once without calling onRefused.
        if (loading != Loading.NONE) return
        showLoading(Loading.BLOCKING)
        api.profileSettings(request) { response ->
            viewModelScope.launch {
                showLoading(Loading.NONE)
                if (checkResponseSuccess(response)) {
                    val result = response.result
                    if (result.isSuccess) {
                        result.settings?.let {
                            profileManager.profile = it
                            profileManager.saveProfile()
                        }
                        _uiState.update {
                            // Editing ends, and the field shows the number the saved profile now
                            // holds, or the typed one if the profile has none.
                            it.copy(editing = false, phone = profileManager.profile?.whatsappPhone ?: it.phone)
                        }
                        event(ShowMessageRes(R.string.settings_saved, iconRes = R.drawable.ic_ok))
                    } else {
                        // The first field error is preferred over the general message. When both
                        // are null or the message is empty, bad_request is shown and onRefused
                        // receives that null or empty message.
                        val message = result.errors?.values?.firstOrNull() ?: result.message
                        if (message.isNullOrEmpty()) showMessage(R.string.bad_request) else showMessage(message)
                        onRefused(message)
                    }
                } else {
                    // On a failed response onRefused gets null, so the switch goes back and the
                    // phone error is cleared.
                    onRefused(null)
                }
            }
        }
    }

    fun onRequestCallClick() {
        if (loading != Loading.NONE) return
        showLoading(Loading.BLOCKING)
        // Asks for a help call about WhatsApp with the profile's phone, which may be null; once
        // this succeeds, requestCallSent stays true for this view model's life.
        api.requestHelp("whatsapp", profileManager.profile?.phone) { response ->
            viewModelScope.launch {
                showLoading(Loading.NONE)
                if (checkResponseSuccess(response)) {
                    if (response.result.isSuccess) {
                        _uiState.update { it.copy(requestCallSent = true) }
                        event(ShowMessageRes(R.string.settings_whats_app_request_call_sent_message, iconRes = R.drawable.ic_ok))
                    } else {
                        val message = response.result.message
                        if (message.isNullOrEmpty()) showMessage(R.string.bad_request) else showMessage(message)
                    }
                }
            }
        }
    }
}
