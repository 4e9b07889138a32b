/*
 * Decides whether the user counts as an adult by combining the profile with the stored preference.
 * It also decides whether a category needs the adult-confirmation dialog, with both checks gated
 * by the "app_19549" flag.
 */
package ng.jiji.app.config

import javax.inject.Inject
import javax.inject.Singleton
import ng.jiji.app.managers.ProfileManager
import ng.jiji.app.managers.isAdultAge
import ng.jiji.app.model.Profile
import ng.jiji.categories.entities.Category

@Singleton
class UserRestrictionsManager @Inject constructor(
    private val userPreferences: UserPreferences,
    private val profileManager: ProfileManager
) {

    companion object {
        /**
         * True if any one source says adult: the profile's age check, the stored preference, or
         * the profile's confirmation. With a null profile, only the preference counts.
         */
        fun isAdult(
            userPreferences: UserPreferences,
            profile: Profile?
        ): Boolean =
            profile?.isAdultAge() == true ||
                    userPreferences.isAdult == true ||
                    profile?.adultConfirmed == true
    }

    fun needShowAdultConfirmationDialog(category: Category) =
        category.slug.equals("sexual-wellness") && isAdult().not()
                && Flags.isActive("app_19549")

    fun isAdult() = isAdult(userPreferences, profileManager.profile)

    val isAdultWithActiveFlag: Boolean
        get() = Flags.isActive("app_19549") && isAdult()
}
