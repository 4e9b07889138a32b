/*
 * Keeps the company settings screen in step with the server. onShow first shows the settings
 * cached in user preferences as JSON, then reloads them and caches the fresh answer. onAction
 * gathers typed text, and onSaveClick sends only the entries that differ from the shown settings.
 * The list is rebuilt only by show, from three pieces of state: the server settings, the user's
 * pending values and the server's field errors. A pending value therefore outlives a reload, and
 * an error stays until the next save answer.
 */
package ng.jiji.app.pages.settings.company_settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ng.jiji.app.R
import ng.jiji.app.api.Api
import ng.jiji.app.api.model.response.BaseResponse
import ng.jiji.app.config.UserPreferences
import ng.jiji.app.managers.ProfileManager
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.provider.GsonProvider
import ng.jiji.app.ui.base.adapter.Action
import ng.jiji.app.ui.base.adapter.FieldAction

/**
 * The company settings whose changes a moderator checks (name, description, web site...): the
 * last loaded ones are kept to show at once, edits are sent together, and the server's answer
 * brings the new moderation states or the errors of the fields it refused.
 */
class CompanySettingsViewModel(
    private val api: Api,
    private val userPreferences: UserPreferences,
    private val profileManager: ProfileManager,
    private val itemsFactory: CompanySettingsItemsFactory,
    private val gsonProvider: GsonProvider,
) : BaseViewModel() {

    /** {"settings":{name:{"value","status","max_length"}},"errors":{name:message}} */
    class Response(
        @SerializedName("settings") val settings: LinkedHashMap<String, Setting>?,
        @SerializedName("errors") val errors: Map<String, String>?,
    ) : BaseResponse()

    class Setting(
        @SerializedName("value") val value: String?,
        @SerializedName("status") val status: String?,
        @SerializedName("max_length") val maxLength: Int?,
    )

    data class UiState(
        val items: List<ModeratedStringItem> = emptyList(),
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    /**
     * The settings last shown. It stays empty until the cache or the server has given some, and
     * that emptiness is how onShow chooses between a blocking and a non-blocking load.
     */
    private var settings: Map<String, Setting> = emptyMap()
    /**
     * Text typed since the last successful save, by setting name. A key that is present overrides
     * the server value in the list, even when its value is null.
     */
    private val values = LinkedHashMap<String, String?>()
    /**
     * Field errors of the last save answer. Every answer that passes checkResponseSuccess replaces
     * them, so a later answer without errors clears them.
     */
    private var errors: Map<String, String> = emptyMap()

    override fun onShow() {
        if (profileManager.profile == null) {
            close()
            return
        }
        /**
         * The cache is read only while nothing is shown yet. A cached string that fails to parse
         * is ignored, and the server load still runs.
         */
        if (settings.isEmpty()) {
            userPreferences.companySettings?.let { cached ->
                runCatching { gsonProvider.gson.fromJson(cached, Response::class.java) }.getOrNull()?.settings?.let { show(it) }
            }
        }
        if (loading != Loading.NONE) return
        showLoading(if (settings.isEmpty()) Loading.BLOCKING else Loading.NON_BLOCKING)
        api.loadCompanySettings(Response::class.java) { response ->
            showLoading(Loading.NONE)
            if (checkResponseSuccess(response) && response.result.isSuccess) {
                response.result.settings?.let {
                    userPreferences.companySettings = gsonProvider.gson.toJson(response.result)
                    show(it)
                }
            }
        }
    }

    private fun show(settings: Map<String, Setting>) {
        this.settings = settings
        _uiState.update { it.copy(items = itemsFactory.create(settings, values, errors)) }
    }

    fun onAction(action: Action) {
        if (action is FieldAction.TextInput) {
            // Stored without rebuilding the list; the typed text reaches the items at the next
            // show call.
            values[action.name] = action.text
        }
    }

    fun onSaveClick() {
        if (loading != Loading.NONE) return
        // A value counts as changed when it differs from the server's, and a name the settings
        // lack counts whenever its value is non-null. Example: server company_name "Acme" and
        // address "Y", with values company_name "Acme" and address "X", send only address "X".
        val changed = values.filter { (name, value) -> settings[name]?.value != value }
        if (changed.isEmpty()) {
            close()
            return
        }
        showLoading(Loading.BLOCKING)
        api.saveCompanySettings(mapOf("settings" to changed), Response::class.java) { response ->
            showLoading(Loading.NONE)
            if (!checkResponseSuccess(response)) return@saveCompanySettings
            val result = response.result
            errors = result.errors.orEmpty()
            if (result.isSuccess) {
                // Pending edits are dropped only after a successful save. If that answer carries
                // no settings, the list keeps its old items.
                values.clear()
                showMessage(R.string.settings_saved)
                result.settings?.let {
                    userPreferences.companySettings = gsonProvider.gson.toJson(result)
                    show(it)
                }
            } else {
                // A refused save redraws the old settings so the kept values meet the new field
                // errors. A general message appears only when no field has an error, falling back
                // to the generic save error when the server gives no text.
                show(settings)
                if (errors.isEmpty()) {
                    val message = result.message
                    if (message.isNullOrEmpty()) showMessage(R.string.settings_save_error) else showMessage(message)
                }
            }
        }
    }
}
