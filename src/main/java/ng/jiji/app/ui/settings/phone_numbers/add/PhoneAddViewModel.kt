/*
 * Keeps the save button's enabled flag in a StateFlow, which the fragment observes as LiveData,
 * and recomputes it from the configured phone pattern on each edit. Saving posts the number
 * through JijiApi. When the server accepts it, the code opens the SMS confirmation page with that
 * number; a refusal shows the server's message. onShow closes the page when profileManager has no
 * profile or the number was already added.
 */
package ng.jiji.app.ui.settings.phone_numbers.add

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ng.jiji.app.api.JijiApi
import ng.jiji.app.config.ConfigProvider
import ng.jiji.app.managers.ProfileManager
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.launch
import ng.jiji.app.ui.settings.phone_numbers.add.confirm.sms.PhoneAddConfirmSmsFragment
import ng.jiji.app.ui.settings.showErrorMessage

/**
 * Adds a phone number to the account; the new number is then confirmed by an SMS code.
 */
class PhoneAddViewModel @Inject constructor(
    private val jijiApi: JijiApi,
    private val profileManager: ProfileManager,
    private val configProvider: ConfigProvider,
) : BaseViewModel() {

    data class UiState(
        val enableSave: Boolean = false,
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    /** Set once the number is added and its confirmation page opened: coming back closes this page. */
    private var added = false

    override fun onShow() {
        if (profileManager.profile == null || added) {
            close()
        }
    }

    fun onPhoneChanged(phone: String) {
        // matches needs the whole text to fit the pattern, so an empty field or extra characters
        // leave save disabled.
        val valid = phone.matches(configProvider.prefs.phoneRegex.toRegex())
        _uiState.update { it.copy(enableSave = valid) }
    }

    fun onSaveClick(phone: String) {
        // Checked again here so a tap never sends a number that failed the pattern, and a second
        // tap while a request is loading does nothing.
        if (!_uiState.value.enableSave || loading != Loading.NONE) return
        showLoading(Loading.BLOCKING)
        launch {
            val result = jijiApi.settingsPhoneAdd(phone)
            showLoading(Loading.NONE)
            result.handleErrors().onSuccess {
                if (it.isSuccess) {
                    added = true
                    event(OpenPage(PhoneAddConfirmSmsFragment.makePageRequest(phone)))
                } else {
                    showErrorMessage(it.message)
                }
            }
        }
    }
}
