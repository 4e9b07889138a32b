package ng.jiji.app.ui.info.sell_online

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.config.AdPrefsNew
import ng.jiji.app.config.AppPreferences
import ng.jiji.app.managers.ProfileManager
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.ui.post_ad.PostAdFragment
import ng.jiji.app.ui.settings.phone_numbers.PhoneNumbersFragment

/**
 * How to start selling online: have an account, confirm the phone, post an advert, get buyers.
 * Each step is done or not from what the app knows of the user; the button takes the next one.
 */
class SellOnlineViewModel @Inject constructor(
    private val profileManager: ProfileManager,
    private val appPreferences: AppPreferences,
) : BaseViewModel() {

    data class UiState(
        val steps: List<StepItem> = emptyList(),
        val nextStep: Int = 0,
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    override fun onShow() {
        val profile = profileManager.profile
        val done = listOf(
            profile != null || appPreferences.restoreBoolean(AppPreferences.PREF_USER_LOGGED_IN_ONCE),
            profile?.phoneConfirmed == true,
            profile != null && hasAdverts(),
            false,
        )
        val next = done.indexOfFirst { !it }.takeIf { it >= 0 } ?: done.size
        _uiState.update {
            it.copy(steps = done.mapIndexed { step, completed -> StepItem(step, completed, step == next) }, nextStep = next)
        }
    }

    /** The advert counts the profile page saved last. */
    private fun hasAdverts(): Boolean {
        val counts = AdPrefsNew.getProfileParams()?.optJSONObject("ads_per_status_info") ?: return false
        return counts.keys().asSequence().any { counts.optInt(it) > 0 }
    }

    fun onActionClick() {
        val request = when {
            profileManager.profile == null -> RequestBuilder.makeRegister(null)
            _uiState.value.nextStep == 1 -> PhoneNumbersFragment.makePageRequest()
            else -> PostAdFragment.makePageRequest()
        }
        event(OpenPage(request))
    }
}
