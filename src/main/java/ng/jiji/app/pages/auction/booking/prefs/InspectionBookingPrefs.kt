package ng.jiji.app.pages.auction.booking.prefs

import android.app.Application
import android.content.Context
import javax.inject.Inject

/**
 * The region last chosen for an inspection (as JSON), offered first on the next booking.
 */
class InspectionBookingPrefs @Inject constructor(
    application: Application,
) {

    private val prefs = application.getSharedPreferences("inspection_booking", Context.MODE_PRIVATE)

    var lastRegionJson: String?
        get() = prefs.getString(KEY_LAST_REGION, null)
        set(value) {
            prefs.edit().putString(KEY_LAST_REGION, value).apply()
        }

    private companion object {
        const val KEY_LAST_REGION = "last_region"
    }
}
