/*
 * Records that the user confirmed they are an adult, then emits ConfirmationSuccess. With a
 * profile, the confirmation is sent to the server first and the local profile and preference
 * change only after a successful reply. Without a profile, only the local preference is set.
 */
package ng.jiji.app.ui.adultconfirmation

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ng.jiji.app.api.Api
import ng.jiji.app.api.model.request.ProfileSettingsRequest
import ng.jiji.app.config.UserPreferences
import ng.jiji.app.managers.ProfileManager
import ng.jiji.app.pages.base.BaseViewModel

class AdultConfirmationViewModel @Inject constructor(
    private val profileManager: ProfileManager,
    private val userPreferences: UserPreferences,
    private val api: Api,
) : BaseViewModel() {

    fun onAdultConfirmedClick() {
        // A logged-in user must have the flag stored server side, so the blocking request path is
        // used.
        if(profileManager.hasProfile()) {
            _viewState.update { it.copy(loading = Loading.BLOCKING) }
            api.profileSettings(
                ProfileSettingsRequest(adultConfirmed = true)
            ) { response ->
                viewModelScope.launch {
                    // Loading is cleared before the response is checked, so a failed request does
                    // not leave the blocking indicator on screen.
                    _viewState.update { it.copy(loading = Loading.NONE) }
                    if(checkResponseSuccess(response)) {
                        // Both the transport check and the result flag must pass, otherwise
                        // nothing is saved and no event is sent.
                        if(response.result.isSuccess) {
                            // The returned settings replace the cached profile and are then
                            // persisted.
                            profileManager.profile = response.result.settings
                            profileManager.saveProfile()
                            userPreferences.isAdult = true
                            event(ConfirmationSuccess)
                        }
                    }
                }
            }
        } else {
            // No account exists to update, so setting the local preference is enough.
            userPreferences.isAdult = true
            event(ConfirmationSuccess)
        }
    }


    object ConfirmationSuccess : Event

}
