/*
 * Holds the feedback switch state and sends changes to the profile settings API. onShow copies the
 * two flags from the cached profile into uiState. onFeedbackChecked moves the switch at once, then
 * changeFeedbackSetting shows a blocking loading state until the callback arrives. On success the
 * returned settings replace and persist the cached profile and a confirmation is emitted; when the
 * server rejects the change or the request fails, the switch is set back to its previous value.
 */
package ng.jiji.app.pages.settings.feedback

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

class FeedbackSettingsViewModel @Inject constructor(
    private val api: Api,
    private val profileManager: ProfileManager
) : BaseViewModel() {

    data class UiState(
        var canSwitchFeedback: Boolean = true,
        var isFeedbackEnabled: Boolean = true
    )

    private val _uiState = MutableStateFlow(UiState())

    val uiState: LiveData<UiState> = _uiState.asLiveData()

    override fun onShow() {
        /**
         * A missing profile counts as false for both flags, which disables the switch and shows
         * the buy-boost hint, unlike the true defaults of UiState before onShow runs.
         */
        val canSwitchFeedback = profileManager.profile?.canSwitchFeedback == true
        val isFeedbackEnabled = profileManager.profile?.isFeedbackEnabled == true

        _uiState.update {
            it.copy(
                canSwitchFeedback = canSwitchFeedback,
                isFeedbackEnabled = isFeedbackEnabled,
            )
        }
    }


    fun onFeedbackChecked(isChecked: Boolean) {
        _uiState.update {
            it.copy(
                isFeedbackEnabled = isChecked,
            )
        }
        changeFeedbackSetting(isChecked)
    }


    private fun changeFeedbackSetting(isChecked: Boolean) {
        _viewState.update { it.copy(loading = Loading.BLOCKING) }
        api.profileSettings(ProfileSettingsRequest(feedbackEnabled = isChecked)) { response ->
            viewModelScope.launch {
                _viewState.update { it.copy(loading = Loading.NONE) }

                if (checkResponseSuccess(response)) {
                    if (response.result.isSuccess) {
                        profileManager.profile = response.result.settings
                        profileManager.saveProfile()
                        event(
                            ShowMessageRes(if (isChecked) R.string.feedback_enabled else R.string.feedback_disabled,
                            iconRes = R.drawable.ic_ok)
                        )
                    } else {
                        val type = response.result.type
                        val message = response.result.message ?: ""
                        // The checks run in order: an absent or empty message shows the generic
                        // bad request text even when type is cpc, and only a non-empty cpc message
                        // opens the pro sales dialog.
                        when {
                            message.isEmpty() -> {
                                event(ShowMessageRes(R.string.bad_request))
                            }
                            type == "cpc" -> {
                                event(ShowGoToProSalesDialog(message))
                            }
                            else -> {
                                event(ShowMessage(message))
                            }
                        }

                        // the change was rejected, so revert the switch
                        _uiState.update {
                            it.copy(
                                isFeedbackEnabled = !isChecked,
                            )
                        }
                    }
                } else {
                    // the request failed, so revert the switch
                    _uiState.update {
                        it.copy(
                            isFeedbackEnabled = !isChecked,
                        )
                    }
                }
            }
        }
    }


    /**
     * Carries the server's message, which the fragment renders as HTML in the pro sales dialog.
     */
    data class ShowGoToProSalesDialog(val html: String) : Event
}
