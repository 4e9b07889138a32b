package ng.jiji.app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import javax.inject.Inject;
import javax.inject.Singleton;

import ng.jiji.analytics.events.uploaders.IUserDefaultsProvider;
import ng.jiji.app.JijiApp;

/**
 * The app's default preferences ("settings"): the chosen region, the unread chat counter and the
 * values pages keep there directly.
 */
@Singleton
public class Prefs implements IUserDefaultsProvider {

    private static final String REGION_ID = "region_id";
    private static final String UNREAD_MESSAGES_COUNT = "unread_messages_count";

    @Inject
    public Prefs(Context context) {
    }

    public static SharedPreferences settings() {
        return PreferenceManager.getDefaultSharedPreferences(JijiApp.app());
    }

    /**
     * The region the user chose, 0 for all regions.
     */
    public static int getRegion() {
        return settings().getInt(REGION_ID, 0);
    }

    public static void storeTotalUnreadCount(int count) {
        settings().edit().putInt(UNREAD_MESSAGES_COUNT, count).apply();
    }
}
