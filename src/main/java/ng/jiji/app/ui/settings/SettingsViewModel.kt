/*
 * Builds the settings rows from ProfileManager's profile and the user's phone list, and turns each
 * row tap into a page, a dialog or an event. onShow closes the page when there is no profile.
 * Otherwise it shows rows from the stored profile at once, then refreshes the profile and the
 * phones from the server and rebuilds the rows. The loading state also acts as a lock: loadData,
 * loadLanguages and onLanguageSelected each return at once while anything is loading. A language
 * change goes to the server first and is stored in the profile only if the server accepts it.
 */
package ng.jiji.app.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ng.jiji.app.R
import ng.jiji.app.api.ApiCrm
import ng.jiji.app.api.JijiApi
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.api.model.request.SetLanguageRequest
import ng.jiji.app.api.model.response.SettingsPhonesResponse
import ng.jiji.app.config.AppPreferences
import ng.jiji.app.managers.ProfileManager
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.launch
import ng.jiji.app.ui.settings.phone_numbers.PhoneNumbersFragment

/**
 * The settings list: rows built from the signed-in profile and the user's phones; a tap opens the
 * row's page, changes the language or logs out.
 */
class SettingsViewModel @Inject constructor(
    private val appPreferences: AppPreferences,
    private val profileManager: ProfileManager,
    private val jijiApi: JijiApi,
    private val apiCrm: ApiCrm,
) : BaseViewModel() {

    data class UiState(
        val items: List<SettingsItem> = emptyList(),
    )

    /** Asks the page to confirm and run the logout (it holds the navigation callbacks). */
    class ConfirmLogout : Event
    data class ShowLanguages(val languages: List<String>, val selected: String) : Event
    class OpenNetworkDiagnostics : Event
    class RateApp : Event

    private val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    /**
     * Null until a successful phones reply arrives. It decides between blocking and background
     * loading, and how the phones row is built.
     */
    private var phones: List<SettingsPhonesResponse.UserPhone>? = null

    override fun onCreateViewModel(arguments: HashMap<String, String>?) {
        super.onCreateViewModel(arguments)
        // This check runs in onCreateViewModel, not onShow, so later onShow calls do not repeat
        // it.
        if (arguments?.get(ARG_OPEN_VERIFIED_ID) == "true") {
            event(OpenPage(RequestBuilder.makeKycForm(null)))
        }
    }

    override fun onShow() {
        if (profileManager.profile == null) {
            close()
            return
        }
        showItems()
        loadData()
    }

    private fun loadData() {
        // Skips while any load is running, so repeated shows do not stack requests.
        if (loading != Loading.NONE) return
        showLoading(if (phones == null) Loading.BLOCKING else Loading.NON_BLOCKING)
        launch {
            // The profile refresh updates and saves the profile only on a successful reply that
            // carries settings. It finishes before the phones request is made.
            jijiApi.getSettings().handleErrors().onSuccess { response ->
                if (response.isSuccess && response.settings != null) {
                    profileManager.profile = response.settings
                    profileManager.saveProfile()
                }
            }
            val result = jijiApi.settingsPhones()
            // Loading ends once both requests have returned, whatever their outcome.
            showLoading(Loading.NONE)
            result.handleErrors().onSuccess {
                if (it.isSuccess) phones = it.userPhones
            }
            // Rows are rebuilt even after a failure, using whatever profile and phones are cached.
            showItems()
        }
    }

    private fun showItems() {
        // With no profile, the current rows stay as they were.
        val profile = profileManager.profile ?: return
        val items = mutableListOf<SettingsItem>()
        items += SettingsItem.Avatar(profile.avatarUrl)
        items += SettingsItem.Setting(MENU_PERSONAL_DETAILS, R.string.settings_personal_details, value = profile.fullName)
        val userPhones = phones
        // With at most one phone, the row shows that phone, or the profile's phone before the
        // phones have loaded, and an empty phone shows the add prompt. For example, no list and an
        // empty profile phone give the add prompt with count 0, while three phones give the
        // part_numbers text with count 3.
        items += if (userPhones == null || userPhones.size <= 1) {
            val phone = userPhones?.firstOrNull()?.phone ?: profile.phone
            // The error flag is set by any unconfirmed phone. Before the phones load, it is set
            // only when profile.phoneConfirmed is exactly false, so a null value shows no error.
            SettingsItem.PhoneNumbers(phone, if (phone.isNullOrEmpty()) R.string.add_phone_number else 0, userPhones?.size ?: 0,
                userPhones?.any { !it.confirmed } ?: (profile.phoneConfirmed == false))
        } else {
            SettingsItem.PhoneNumbers(null, R.string.part_numbers, userPhones.size, userPhones.any { !it.confirmed })
        }
        // The email warning shows only for an address that is present but unconfirmed.
        items += SettingsItem.Setting(MENU_EMAIL, R.string.settings_email, value = profile.email,
            showWarning = !profile.email.isNullOrEmpty() && !profile.emailConfirmed)
        items += SettingsItem.Setting(MENU_CHANGE_PASSWORD, R.string.change_password)
        items += SettingsItem.Divider
        items += SettingsItem.Setting(MENU_WHATS_APP, R.string.settings_whats_app)
        items += SettingsItem.Setting(MENU_BUSINESS_INFORMATION, R.string.business_details)
        items += SettingsItem.Setting(MENU_VERIFIED_ID, R.string.verified_id)
        items += SettingsItem.Setting(MENU_CHAT, R.string.chat_settings)
        items += SettingsItem.Setting(MENU_NOTIFICATIONS, R.string.notification_settings)
        items += SettingsItem.Setting(MENU_FEEDBACK, R.string.feedback_title)
        // The language row is added only when the profile manager supports languages.
        if (profileManager.isSupportLanguages()) {
            items += SettingsItem.Setting(MENU_CHANGE_LANGUAGE, R.string.settings_language, value = profileManager.language)
        }
        items += SettingsItem.Divider
        items += SettingsItem.Setting(MENU_CONNECTION, R.string.settings_connection)
        items += SettingsItem.Setting(MENU_RATE_US, R.string.settings_rate_us)
        items += SettingsItem.Setting(MENU_ABOUT_APP, R.string.settings_about_app)
        items += SettingsItem.Divider
        items += SettingsItem.Setting(MENU_DELETE_ACCOUNT, R.string.delete_account)
        items += SettingsItem.Setting(MENU_LOG_OUT, R.string.settings_log_out)
        _uiState.update { it.copy(items = items) }
    }

    fun onMenuClick(menu: String) {
        // A key with no branch here does nothing.
        when (menu) {
            MENU_PERSONAL_DETAILS -> event(OpenPage(RequestBuilder.makeAccountSettings()))
            MENU_PHONES -> event(OpenPage(PhoneNumbersFragment.makePageRequest()))
            MENU_EMAIL -> event(OpenPage(RequestBuilder.makeEmailSettings()))
            MENU_CHANGE_PASSWORD -> event(OpenPage(RequestBuilder.makeSettingsChangePassword()))
            MENU_WHATS_APP -> event(OpenPage(RequestBuilder.makeWhatsAppSettings()))
            MENU_BUSINESS_INFORMATION -> event(OpenPage(RequestBuilder.makeBusinessDetailsFragment()))
            MENU_VERIFIED_ID -> event(OpenPage(RequestBuilder.makeKycForm(null)))
            MENU_AUCTION_ACCESS -> event(OpenPage(RequestBuilder.makeAuctionVerifyDocuments()))
            MENU_CHAT -> event(OpenPage(RequestBuilder.makeManageChats()))
            MENU_NOTIFICATIONS -> event(OpenPage(RequestBuilder.makeManageNotifications()))
            MENU_FEEDBACK -> event(OpenPage(RequestBuilder.makeManageFeedback()))
            MENU_CHANGE_LANGUAGE -> loadLanguages()
            MENU_CONNECTION -> event(OpenNetworkDiagnostics())
            MENU_RATE_US -> {
                // Rating from here counts as agreeing to rate: the launch prompt never returns.
                appPreferences.storeInteger("app_launches_until_rate", -1)
                event(RateApp())
            }
            MENU_ABOUT_APP -> event(OpenPage(RequestBuilder.makeAbout()))
            MENU_DELETE_ACCOUNT -> event(OpenPage(RequestBuilder.makeUserDeleteAccount()))
            MENU_LOG_OUT -> event(ConfirmLogout())
        }
    }

    private fun loadLanguages() {
        // Refuses while loading, so a second tap on the language row does not open a second
        // dialog.
        if (loading != Loading.NONE) return
        showLoading(Loading.BLOCKING)
        launch {
            val result = jijiApi.languages()
            showLoading(Loading.NONE)
            result.handleErrors().onSuccess { response ->
                val languages = response.languages.map { it.id }.filter { profileManager.isSupportLanguage(it) }
                if (languages.isNotEmpty()) event(ShowLanguages(languages, profileManager.language))
            }
        }
    }

    fun onLanguageSelected(language: String) {
        // Picking the current language again, or picking while a request runs, sends nothing.
        if (language == profileManager.language || loading != Loading.NONE) return
        showLoading(Loading.BLOCKING)
        launch {
            val result = jijiApi.setLanguage(SetLanguageRequest(language))
            showLoading(Loading.NONE)
            result.handleErrors().onSuccess {
                if (it.isSuccess) {
                    // The new language is stored and saved only after the server accepts it. The
                    // rows are then rebuilt so the language row shows the new value.
                    profileManager.language = language
                    profileManager.saveProfile()
                    showItems()
                } else {
                    // A refusal shows the server's message, or the generic bad-request text, and
                    // the stored language stays unchanged.
                    showErrorMessage(it.message)
                }
            }
        }
    }

    companion object {
        /**
         * Argument key read in onCreateViewModel; its value is compared with "true".
         */
        const val ARG_OPEN_VERIFIED_ID = "ARG_OPEN_VERIFIED_ID"
        /**
         * Menu keys link SettingsItem.Setting rows to the branches of onMenuClick, so each key
         * must be unique and spelled the same in both places.
         */
        const val MENU_PHONES = "MENU_PHONES"
        const val MENU_CHANGE_PASSWORD = "MENU_CHANGE_PASSWORD"
        const val MENU_EMAIL = "MENU_EMAIL"
        const val MENU_CHAT = "MENU_CHAT"
        const val MENU_NOTIFICATIONS = "MENU_NOTIFICATIONS"
        const val MENU_WHATS_APP = "MENU_WHATS_APP"
        const val MENU_BUSINESS_INFORMATION = "MENU_BUSINESS_INFORMATION"
        const val MENU_FEEDBACK = "MENU_FEEDBACK"
        const val MENU_DELETE_ACCOUNT = "MENU_DELETE_ACCOUNT"
        const val MENU_LOG_OUT = "MENU_LOG_OUT"
        const val MENU_CHANGE_LANGUAGE = "MENU_CHANGE_LANGUAGE"
        const val MENU_VERIFIED_ID = "MENU_VERIFIED_ID"
        const val MENU_AUCTION_ACCESS = "MENU_AUCTION_ACCESS"
        const val MENU_CONNECTION = "MENU_CONNECTION"
        const val MENU_RATE_US = "MENU_RATE_US"
        const val MENU_ABOUT_APP = "MENU_ABOUT_APP"
        const val MENU_PERSONAL_DETAILS = "MENU_PERSONAL_DETAILS"
    }
}
