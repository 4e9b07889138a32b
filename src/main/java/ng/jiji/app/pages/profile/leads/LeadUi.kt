/*
 * Maps each lead type to its title string, and joins a lead's name and contact parts for display
 * while dropping null and blank parts. For example, name("A", " ") gives "A" and details(null,
 * null) gives an empty string.
 */
package ng.jiji.app.pages.profile.leads

import androidx.annotation.StringRes
import ng.jiji.app.R

/**
 * Texts the leads pages show for a lead.
 */
object LeadUi {

    @JvmStatic
    @StringRes
    fun title(type: LeadType): Int = when (type) {
        LeadType.CALLBACK_REQUEST -> R.string.leads_callback_requests
        LeadType.START_CHAT -> R.string.leads_chat_requests
        LeadType.PHONE_VIEW -> R.string.leads_phone_views
        LeadType.SAVE_AD_TO_FAV -> R.string.leads_saved_ads
    }

    @JvmStatic
    fun name(firstName: String?, lastName: String?): String =
        listOfNotNull(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")

    @JvmStatic
    fun details(phone: String?, lastSeen: String?): String =
        listOfNotNull(phone, lastSeen).filter { it.isNotBlank() }.joinToString(" · ")
}
