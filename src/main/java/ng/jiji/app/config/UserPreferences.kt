/*
 * A singleton per-user settings store built on Preferences under the name USER_PREFERENCES. Its
 * typed properties sit over string, boolean and integer entries: raw strings, URIs kept in string
 * form, an adult flag, and viewed-advert counts per profile section. Each getter and setter goes
 * through the base restore and store calls, using the key constants in the companion. Like
 * AppPreferences, init publishes the object to a static instance for code outside injection.
 */
package ng.jiji.app.config

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import javax.inject.Inject
import javax.inject.Singleton
import jiji.ng.core_di.qualifier.AppContext
import ng.jiji.app.pages.profile.profile_ads.AdsSection

@Singleton
class UserPreferences @Inject constructor(
    @AppContext appContext: Context,
) : Preferences(appContext, USER_PREFERENCES) {

    init {
        instance = this
    }

    var begunAdvert: String?
        get() = restoreString(PREF_BEGUN_ADVERT)
        set(value) {
            storeString(PREF_BEGUN_ADVERT, value)
        }

    var unpublishedDraftAdvert: String?
        get() = restoreString(PREF_UNPUBLISHED_DRAFT_AD)
        set(value) {
            storeString(PREF_UNPUBLISHED_DRAFT_AD, value)
        }

    var topSearches: String?
        get() = restoreString(PREF_LAST_TOP_SEARCHES)
        set(value) {
            storeString(PREF_LAST_TOP_SEARCHES, value)
        }

    var kycCapturedSelfieUri: Uri?
        get() = restoreString(PREF_KYC_CAPTURED_SELFIE)?.let(Uri::parse)
        set(value) {
            storeString(PREF_KYC_CAPTURED_SELFIE, value?.toString())
        }

    var kycCapturedIDUri: Uri?
        get() = restoreString(PREF_KYC_CAPTURED_ID)?.let(Uri::parse)
        set(value) {
            storeString(PREF_KYC_CAPTURED_ID, value?.toString())
        }

    var companySettings: String?
        get() = restoreString(PREF_COMPANY_SETTINGS)
        set(value) {
            storeString(PREF_COMPANY_SETTINGS, value)
        }

    var profileAlerts: String?
        get() = restoreString(PREF_PROFILE_ALERTS)
        set(value) {
            storeString(PREF_PROFILE_ALERTS, value)
        }

    var isAdult: Boolean?
        get() = restoreBoolean(IS_ADULT)
        set(value) {
            // A null is stored as false, so after assigning null the getter reads false rather
            // than null.
            storeBoolean(IS_ADULT, value ?: false)
        }

    var postAdCameraImageUri: Uri?
        get() = restoreString(PREF_POST_AD_CAMERA_IMAGE_URI)?.let(Uri::parse)
        set(value) {
            storeString(PREF_POST_AD_CAMERA_IMAGE_URI, value?.toString())
        }

    /**
     * Builds a map from section to stored count under the key "viewed_<slug>", skipping ALL.
     * Sections whose value is missing fall back to -1 and are dropped. For example, if only one
     * section's key holds 3, the map has that single entry.
     */
    val profileAdvertsCounts: Map<AdsSection, Int>
        get() = AdsSection.values()
            .filter { it != AdsSection.ALL }
            .mapNotNull { section ->
                val count = restoreInteger("viewed_${section.slug}", -1)
                if (count >= 0) section to count else null
            }
            .toMap()

    /**
     * A negative value makes the section disappear from profileAdvertsCounts, because the getter
     * drops counts below 0. Writing for ALL stores a key the getter never reads.
     */
    fun setProfileAdvertsCount(section: AdsSection, value: Int) {
        storeInteger("viewed_${section.slug}", value)
    }

    companion object {

        const val USER_PREFERENCES = "user_preferences"

        @SuppressLint("StaticFieldLeak")
        @Volatile
        lateinit var instance: UserPreferences

        // constants for preferences
        const val PREF_LAST_TOP_SEARCHES = "last_top_searches"
        const val PREF_KYC_CAPTURED_SELFIE = "kyc_captured_selfie"
        const val PREF_KYC_CAPTURED_ID = "kyc_captured_id"
        const val PREF_KYC_CAPTURED_ID_FROM_GALLERY = "kyc_captured_id_from_gallery"
        const val IS_ADULT = "is_adult"
        const val PREF_COMPANY_SETTINGS = "company_settings"
        const val PREF_BEGUN_ADVERT = "begun_advert"
        const val PREF_UNPUBLISHED_DRAFT_AD = "unpublished_draft_advert"
        const val PREF_SEARCH_SUGGESTIONS = "search_suggestions"
        const val PREF_ENTER_CODE_END_TIME = "enter_code_end_time"
        const val PREF_AUCTION_SEARCHES = "auction_searches"
        const val PREF_PROFILE_ALERTS = "profile_alerts"
        const val PREF_POST_AD_CAMERA_IMAGE_URI = "post_ad_camera_image_uri"
    }

}
