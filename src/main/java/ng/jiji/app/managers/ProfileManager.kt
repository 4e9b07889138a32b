/*
 * Keeps the signed-in user's Profile in memory and mirrors it as Gson JSON in the settings
 * SharedPreferences, reloading it when the singleton is built. Server calls through the app API
 * replace the profile. saveProfile then persists it and pushes the name, email and digits-only
 * phone to the events manager, while a null profile is routed to clearProfile instead. The
 * language setter stores the choice and, when the value changes, drops two update timestamps and
 * asks each db update manager to refresh. logout and clearUserInfo wipe caches, databases and
 * social logins step by step. The top-level helpers build text and names from profiles and user
 * JSON, and check adult age.
 */
package ng.jiji.app.managers

import android.content.Context
import android.content.SharedPreferences

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonParseException

import javax.inject.Inject
import javax.inject.Singleton

import jiji.ng.core_di.qualifier.AppContext

import ng.jiji.analytics.events.Event
import ng.jiji.analytics.events.db.ImpressionsDB
import ng.jiji.app.JijiApp
import ng.jiji.app.NavigateCallbacks
import ng.jiji.app.R
import ng.jiji.app.api.model.response.BaseResponse
import ng.jiji.app.api.model.response.ProfileUserSettingsResponse
import ng.jiji.app.common.entities.delivery.DeliverySettings
import ng.jiji.app.config.AdPrefsNew
import ng.jiji.app.config.AppPreferences
import ng.jiji.app.config.DeliveryPrefs
import ng.jiji.app.config.Prefs
import ng.jiji.app.config.UserPreferences
import ng.jiji.app.fcm.UtilGCM
import ng.jiji.app.model.Profile
import ng.jiji.app.pages.auction_docs.model.AuctionDocsConverter
import ng.jiji.app.pages.auction_docs.model.prefs.AuctionDocumentsPrefs
import ng.jiji.app.pages.auth.ProfileAuthGateway
import ng.jiji.app.provider.GsonProvider
import ng.jiji.app.storage.dbs.ChatsDBOperable
import ng.jiji.app.storage.dbs.DBHelper
import ng.jiji.app.storage.repository.delivery.DeliveryOrdersProvider
import ng.jiji.app.storage.repository.delivery.DeliveryPurchasesProvider
import ng.jiji.bl_entities.response.BaseApiResponse
import ng.jiji.networking.base.INetworkRequestCallback
import ng.jiji.networking.base.NetworkResponse
import ng.jiji.networking.base.OnFinish
import ng.jiji.utils.interfaces.Status

import org.json.JSONObject

import timber.log.Timber

/**
 * The constructor also publishes itself through the companion instance, so code that reads
 * ProfileManager.instance works only after injection has built this object once.
 */
@Singleton
class ProfileManager @Inject constructor(
    @AppContext appContext: Context,
    private val appPreferences: AppPreferences,
    private val gsonProvider: GsonProvider,
    private val userPreferences: UserPreferences
) {
    /**
     * Read from the app object during construction, so JijiApp.app() must already be available
     * when this singleton is created.
     */
    private val api = JijiApp.app().api

    /**
     * Changed only through setEmployerStatus. It stays UNDEFINED until then, which
     * canViewContactsOnCVs treats like an unpaid employer when premium services are on.
     */
    private var employerStatus = EmployerStatus.UNDEFINED

    private val preferences: SharedPreferences
        get() = Prefs.settings()

    /**
     * -1 means there is no profile.
     */
    val userId: Int
        get() = if (this.profile != null) this.profile!!.userId else -1

    var profile: Profile? = null

    /**
     * Comma-separated resource list whose first entry acts as the default language; for example
     * "en,fr" gives ["en", "fr"].
     */
    private val countryLanguages = appContext.getString(R.string.country_languages).split(",")

    /**
     * Starts as the stored language only if the country list contains it, otherwise the list's
     * first entry, and "en" only if that is missing; with a list of "en" and a stored "fr", the
     * result is "en".
     */
    var language: String = appPreferences.restoreString("app_language", "")
        .takeIf { it in countryLanguages }
        ?: countryLanguages.firstOrNull()
                ?: "en"
        set(value) {
            // The profile copy and the stored value are written even when the language is
            // unchanged.
            profile?.language = value
            appPreferences.storeString(
                "app_language",
                value
            )
            // The comparison runs before the assignment at the end of the setter, so field still
            // holds the old language here; setting the same language again triggers no reload.
            if(value != field) {
                appPreferences.remove("categories_last_update_time")
                appPreferences.remove("regions_last_update_time")
                for (updateManager in JijiApp.app().dbUpdateManagers) {
                    updateManager.updateData()
                }
            }
            field = value
        }

    /**
     * Registers the static instance first, then restores the saved profile; unparsable JSON is
     * logged and leaves profile null.
     */
    init {
        instance = this
        val data = preferences.getString(KEY_PROFILE, null)
        if (data != null) {
            try {
                this.profile = gsonProvider.gson.fromJson(data, Profile::class.java)
            } catch (e: JsonParseException) {
                Timber.e(e)
            }

        }
        // Runs even when nothing was restored, so the analytics user params are then set to nulls.
        updateAnalyticsProfile()
    }

    fun setEmployerStatus(employerStatus: EmployerStatus) {
        this.employerStatus = employerStatus
    }

    /**
     * Calling this with a null profile clears the stored profile and agent flags instead of
     * saving.
     */
    fun saveProfile() {
        if (profile != null) {
            // The login_once flag is set on every save and is not cleared anywhere in this class.
            appPreferences.storeBoolean("login_once", true)
            try {
                preferences.edit()
                    .putString(
                        KEY_PROFILE,
                        if (this.profile != null) gsonProvider.gson
                            .toJson(this.profile!!, Profile::class.java) else null
                    )
                    .apply()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            updateAnalyticsProfile()
        } else {
            clearProfile()
        }
    }

    /**
     * Removes the profile, the unread count and the agent flags; delivery settings stay stored.
     */
    fun clearProfile() {
        profile = null
        preferences.edit().remove(KEY_PROFILE)
            .remove(KEY_UNREAD_MESSAGES_COUNT)
            .remove(KEY_AGENT)
            .remove(KEY_AGENT_CAR_DEALER)
            .remove(KEY_AGENT_PROPERTY)
            .apply()
        updateAnalyticsProfile()
    }

    /**
     * The response is accepted only when it has settings with a positive userId; otherwise the
     * callback gets an error built from the response, and the current profile is left untouched.
     */
    fun refreshRemoteProfile(callback: INetworkRequestCallback<Profile>) {
        api.profileUserSettings { response ->
            if (response.isSuccess && response.result != null && response.result.settings != null && response.result.settings!!.userId > 0) {
                profile = response.result.settings
                saveProfile()
                callback.onResult(NetworkResponse(profile))
            } else {
                callback.onResult(NetworkResponse.error(response))
            }
        }
    }

    fun syncProfile(callbacks: NavigateCallbacks?, onFinish: OnFinish?) {
        // When the current language is not the first country language, it is sent to the server
        // first, and checkSession runs after that call whatever its outcome.
        if (language == countryLanguages.firstOrNull()) {
            checkSession(callbacks, onFinish)
        } else {
            api.language(language, object : INetworkRequestCallback<BaseResponse> {
                override fun onResult(response: NetworkResponse<BaseResponse>) {
                    checkSession(callbacks, onFinish)
                }
            })
        }
    }

    fun checkSession(callbacks: NavigateCallbacks?, onFinish: OnFinish?) {
        // With null callbacks, no request is made and onFinish is never called.
        if (callbacks == null) return
        api.profileUserSettings { response ->
            var status = response.status
            var responseObject: JSONObject? = null
            // Re-serializes the typed result into a JSONObject so OnFinish receives raw JSON; if
            // that fails, the object stays null but the status is still passed on.
            try {
                val asString = if (response.result != null) gsonProvider.gson
                    .toJson(response.result, ProfileUserSettingsResponse::class.java) else null
                responseObject = if (asString != null) JSONObject(asString) else null
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (status === Status.S_OK) {
                // On S_OK, the in-memory profile is replaced even by null. A missing profile or a
                // non-positive user id turns the status into S_UNAUTHORIZED and skips saveProfile,
                // so prefs keep the previous profile.
                profile = response.result?.settings
                if (profile != null && profile!!.userId > 0) {
                    val language = profile?.language ?: ""
                    // The server's language is adopted only if the country list contains it, and
                    // the setter may then trigger data reloads.
                    if (isSupportLanguage(language)) {
                        this.language = language
                    }
                    saveProfile()
                } else {
                    status = Status.S_UNAUTHORIZED
                }
                if (profile != null) {
                    // Set whenever a profile exists, including one whose user id is zero or
                    // negative.
                    FirebaseCrashlytics.getInstance().setUserId("${profile!!.userId}")
                }

                // Jobs and UI are set up with whatever profile resulted, null included; exceptions
                // are swallowed so onFinish is still reached.
                try {
                    JijiApp.app().scheduler.scheduleProfileDependantJobs(profile)
                    callbacks.setupAppUIForProfile(profile)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                onFinish?.onFinish(responseObject, status)
            } else {
                onFinish?.onFinish(responseObject, status)
            }
        }
    }

    /**
     * Works like checkSession but needs no callbacks and skips Crashlytics, jobs and UI. Here
     * saveProfile runs on every S_OK, so a result without settings also clears the stored profile
     * and agent flags.
     */
    fun checkSessionSettings(onFinish: OnFinish?) {
        api.profileUserSettings { response ->
            var status = response.status
            var responseObject: JSONObject? = null
            try {
                val asString = if (response.result != null) gsonProvider.gson
                    .toJson(response.result, ProfileUserSettingsResponse::class.java) else null
                responseObject = if (asString != null) JSONObject(asString) else null
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (status === Status.S_OK) {
                profile = response.result?.settings
                if (profile != null && profile!!.userId > 0) {
                    val language = profile!!.language ?: ""
                    if (isSupportLanguage(language)) {
                        this.language = language
                    }
                } else {
                    status = Status.S_UNAUTHORIZED
                }
                saveProfile()
            }
            onFinish?.onFinish(responseObject, status)
        }
    }

    fun isAgent(): Boolean {
        return profile?.isAgent == true
    }

    fun isAgentTeamlead(): Boolean {
        return profile?.isOfflineTeamLead == true

    }

    fun isAgentOfCarOrPropertyDepartment(): Boolean {
        // True if either department flag is set.
        return profile?.isAgentCarDealer == true
                || profile?.isAgentProperty == true
    }

    fun setDeliverySettings(settings: DeliverySettings?) {
        val editor = preferences.edit()
        // Null removes the stored settings; otherwise they are stored as a JSON string that
        // deliverySettings reads back.
        if (settings == null) {
            editor.remove(KEY_DELIVERY_SETTINGS).apply()
        } else {
            editor.putString(KEY_DELIVERY_SETTINGS, settings.toJSON().toString()).apply()
        }
    }

    fun isUserUnreachable() = profile?.isUserUnreachable ?: false

    /**
     * Returns null when nothing is stored or when parsing the stored JSON throws.
     */
    fun deliverySettings(): DeliverySettings? {
        if (preferences.contains(KEY_DELIVERY_SETTINGS)) {
            try {
                return DeliverySettings(
                    JSONObject(
                        preferences.getString(KEY_DELIVERY_SETTINGS, "")
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    fun canViewContactsOnCVs(): Boolean {
        // With premium services on, only PAID may view contacts; UNDEFINED and NOT_EMPLOYER are
        // refused.
        if (JijiApp.app().configProvider.prefs.isPremiumServicesEnabled) {
            return employerStatus === EmployerStatus.PAID
        } else {
            return true // Premium is disabled. Allow CV contacts viewing for everyone.
        }
    }

    private fun updateAnalyticsProfile() {
        var phone = profile?.phone
        if(phone != null) {
            // Keeps only digits; for example "+234 801-234" becomes "234801234".
            phone = phone.filter { it.isDigit() }
        }
        JijiApp.app().eventsManager.setUserParams(
            profile?.email,
            profile?.firstName,
            profile?.lastName,
            phone,
            null
        )
    }

    fun logout(
        callbacks: NavigateCallbacks?,
        onLogoutResult: INetworkRequestCallback<BaseApiResponse>
    ) {
        // With null callbacks, nothing is requested and onLogoutResult is never called.
        if (callbacks == null) return
        if (!callbacks.isFinishing) {
            callbacks.progressShow(R.string.requesting_data)
        }
        ProfileAuthGateway().profileLogout { response ->
            callbacks?.let { navCallbacks ->
                try {
                    if (!navCallbacks.isFinishing)
                        navCallbacks.progressHide()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Local data is cleared only when the request succeeds and its result status is OK.
            // isAdult is reset and onLogoutResult is called in every case.
            if (response.isSuccess && response.result.isStatusOk) {
                JijiApp.app().eventsManager.log(Event.Logout)
                clearUserInfo(callbacks)
            }

            userPreferences.isAdult = null
            onLogoutResult.onResult(response)
        }
    }

    /**
     * Each step has its own try block, so one failure does not skip the later steps. The
     * userPreferences.clear call is not wrapped, so an exception there stops the social logouts,
     * the delivery resets and the auction documents cleanup.
     */
    fun clearUserInfo(callbacks: NavigateCallbacks) {
        try {
            UtilGCM.dropRegistrationId()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            clearProfile()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            AdPrefsNew.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // Writes an explicit 0 after clearProfile has removed the key.
            preferences.edit().putInt(KEY_UNREAD_MESSAGES_COUNT, 0).apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            ChatsDBOperable().write { it.resetDB() }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            JijiApp.app().favoritesCache.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // Removes stored impressions, events and screen views, then closes the database.
            val db = ImpressionsDB(JijiApp.app())
            db.clearImpressions()
            db.deleteAllEvents()
            db.deleteScreenViews()
            db.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            DBHelper().run {
                clear()
                close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        JijiApp.app().userPreferences.clear()

        try {
            callbacks.socialNetworks.logoutFB()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            callbacks.socialNetworks.logoutGPlus()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            DeliveryOrdersProvider().resetCache()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            DeliveryPurchasesProvider().resetCache()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            DeliveryPrefs().clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val converter = AuctionDocsConverter(JijiApp.app().gson)
            AuctionDocumentsPrefs(converter).clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hasProfile(): Boolean {
        return profile != null
    }

    fun isSupportLanguages(): Boolean {
        // True only when the country list has more than one language, for example "en,fr".
        return countryLanguages.size > 1
    }

    fun isSupportLanguage(language: String): Boolean {
        return countryLanguages.contains(language)
    }

    enum class EmployerStatus {
        PAID,
        NOT_EMPLOYER,
        UNDEFINED
    }

    object Param {
        const val SETTINGS = "settings"
        const val IS_PAID_EMPLOYER = "is_paid_employer"
        const val LAST_SEEN = "last_seen"
        const val FOLLOWINGS = "followings"
        const val FOLLOWERS = "followers"
        const val IS_FOLLOWING = "is_following"
        const val IS_FOLLOWED = "is_followed"
    }

    companion object {

        /**
         * Volatile so other threads see the instance written in init; reading it before the first
         * construction throws UninitializedPropertyAccessException.
         */
        @Volatile
        lateinit var instance: ProfileManager

        const val PARAM_EMAIL: String = "email"
        const val PARAM_FIRST_NAME: String = "first_name"
        const val PARAM_LAST_NAME: String = "last_name"
        const val PARAM_PHONE: String = "phone"
        const val PARAM_BIRTHDAY: String = "birthday"
        const val PARAM_SEX: String = "sex"
        const val PARAM_AVATAR: String = "avatar_url"
        const val PARAM_CHAT_ENABLED: String = "chat_enabled"
        const val PARAM_FEEDBACK_ENABLED: String = "feedback_enabled"
        const val PARAM_USER_CAN_DELIVERY: String = "can_delivery"
        const val PARAM_USER_NAME: String = "user_name"
        const val PARAM_USER_PHONES: String = "user_phones"
        const val PARAM_USER_PHONE: String = "user_phone"
        const val PARAM_IS_AGENT: String = "is_agent"
        const val PARAM_IS_AGENT_CAR_DEALER: String = "is_agent_car_dealer"
        const val PARAM_IS_AGENT_PROPERTY: String = "is_agent_property"

        private const val KEY_PROFILE: String = "profile"
        private const val KEY_UNREAD_MESSAGES_COUNT: String = "unread_messages_count"

        /**
         * These agent keys share their strings with the PARAM_IS_AGENT constants above.
         */
        private const val KEY_AGENT: String = "is_agent"
        private const val KEY_AGENT_CAR_DEALER: String = "is_agent_car_dealer"

        private const val KEY_AGENT_PROPERTY: String = "is_agent_property"
        private const val KEY_DELIVERY_SETTINGS: String = "delivery_settings"
    }

}

/**
 * The template with the profile's names filled in ({first_name}, {last_name}, {name}); the fixed
 * text when there is no template, no profile or a name it needs is missing.
 */
fun templateOrFixedString(profile: Profile?, fixed: String?, template: String?): String? {
    // With an empty template or no profile, returns fixed, or the template if fixed is null.
    if (template.isNullOrEmpty() || profile == null) {
        return fixed ?: template
    }
    val values = mapOf(
        "{first_name}" to profile.firstName,
        "{last_name}" to profile.lastName,
        "{name}" to profile.fullName
    )
    var result: String = template
    // Only placeholders present in the template are checked; a present one with a blank value
    // returns the fixed text. For example "Hi {first_name}" with first name "Sam" gives "Hi Sam",
    // while a blank first name gives fixed.
    for ((key, value) in values) {
        if (result.contains(key)) {
            if (value.isNullOrBlank()) {
                return fixed ?: template
            }
            result = result.replace(key, value)
        }
    }
    return result
}

/** The user's name in a user JSON (first and last name, else the user name). */
fun JSONObject.parseName(): String {
    // Blank parts are dropped, so first "Sam" with an empty last name gives "Sam"; if both are
    // blank, the user_name value is used, or "" when it is absent.
    val name = listOf(
        optString(ProfileManager.PARAM_FIRST_NAME, ""),
        optString(ProfileManager.PARAM_LAST_NAME, "")
    ).filter { it.isNotBlank() }.joinToString(" ")
    return if (name.isNotEmpty()) name else optString(ProfileManager.PARAM_USER_NAME, "")
}

/** True when the birthday (yyyy-MM-dd) is at least 18 years ago. */
fun Profile.isAdultAge(): Boolean {
    // A missing or unparsable birthday counts as not adult.
    val date = birthday ?: return false
    return try {
        val born = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).parse(date) ?: return false
        // Takes today minus 18 years; a birth date on or before that moment counts as adult, so
        // someone born exactly 18 years ago today passes.
        val adult = java.util.Calendar.getInstance().apply { add(java.util.Calendar.YEAR, -18) }
        !born.after(adult.time)
    } catch (e: java.text.ParseException) {
        false
    }
}
