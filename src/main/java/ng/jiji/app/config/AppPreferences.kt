/*
 * A singleton settings store built on Preferences under the name APP_PREFERENCES. It holds key
 * constants for app-wide settings, along with cached home recommendations and banners stored as
 * JSON. Construction publishes the object to a static instance, so code outside injection can
 * reach it once the injector has created it. The two cached lists round-trip through gson with
 * element types fixed by TypeToken. Saving a null or empty list removes its key, so readers get
 * null rather than an empty list.
 */
package ng.jiji.app.config

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Singleton
import jiji.ng.core_di.qualifier.AppContext
import ng.jiji.app.api.response.CategoryBanner
import ng.jiji.app.ui.home.PersonalRecommendation

@Singleton
class AppPreferences @Inject constructor(
    @AppContext appContext: Context,
) : Preferences(appContext, APP_PREFERENCES) {

    init {
        // Runs on each construction, which @Singleton scoping limits to one; reading instance
        // before the injector creates this object throws.
        instance = this
    }

    companion object {
        const val APP_PREFERENCES = "app_preferences"

        /**
         * Volatile, so other threads see the assignment made in init.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        lateinit var instance: AppPreferences

        //app preferences
        const val PREF_APP_LANGUAGE = "app_language"
        const val COUNTER_UNTIL_RATE = "app_launches_until_rate"
        const val TRACKED_RATING = "tracked_rating"
        const val PREF_CATEGORIES_LAST_UPDATE_TIME = "categories_last_update_time"
        const val PREF_REGIONS_LAST_UPDATE_TIME = "regions_last_update_time"
        const val PREF_USER_LOGGED_IN_ONCE = "login_once"
        const val PREF_CHECK_DEEPLINK = "check_deeplink"
        const val PREF_RETRIEVED_INSTALL_PARAMS = "retrieved_install_params"
        const val PREF_GOT_INSTALL_PARAMS = "got_install_params"
        const val PREF_SENT_INSTALL_PARAMS = "sent_install_params"
        const val PREF_INSTALL_SOURCE = "install_source"
        internal const val PREF_PUSH_DISABLED_ALERT_DISMISS_TIME = "push_disabled_alert_dismiss_time"
        const val PREF_LAST_DEMO_TIME = "last_demo_time"
        const val PREF_LAST_VERSION_SHOW_APP_UPDATE = "last_version_show_app_update"
        const val PREF_ATTR_VALUES_PREFIX = "values_"
        const val PREF_MIGRATED_TO_APP_PREFERENCES = "migrated_to_app_preferences"
        const val PREF_HOME_LIST_STYLE = "home_list_style"
        const val PREF_ADVERT_LIST_STYLE = "list_style"

    }

    @Deprecated(message = "move to home")
    private val recomendationListType: Type = object : TypeToken<ArrayList<PersonalRecommendation?>?>() {}.type

    @Deprecated(message = "move to home")
    private val bannerListType: Type = object : TypeToken<ArrayList<CategoryBanner?>?>() {}.type

    @Deprecated(message = "move to home")
    val recommendedPages: List<PersonalRecommendation>?
        get() = restoreString("recommendations", "")
            ?.takeIf(String::isNotEmpty)
            ?.let { gson.fromJson(it, recomendationListType) }

    fun saveRecommendedPages(pages: List<PersonalRecommendation>?) {
        // Removing the key instead of storing an empty array keeps the getter's null result for
        // "nothing cached".
        if (pages.isNullOrEmpty()) {
            remove("recommendations")
        } else {
            storeString("recommendations", gson.toJson(pages))
        }
    }

    @Deprecated(message = "move to home")
    val homeBanners: List<CategoryBanner>?
        get() = restoreString("banners", "")
            ?.takeIf(String::isNotEmpty)
            ?.let { gson.fromJson(it, bannerListType) }

    /**
     * The list may hold null elements; Gson writes them as JSON null entries, and the getter's
     * nullable element type reads them back.
     */
    fun saveHomeBanners(bannerList: List<CategoryBanner?>?) {
        if (bannerList.isNullOrEmpty()) {
            remove("banners")
        } else {
            storeString("banners", gson.toJson(bannerList))
        }
    }

}
