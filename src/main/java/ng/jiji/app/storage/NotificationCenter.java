package ng.jiji.app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import ng.jiji.app.JijiApp;
import ng.jiji.bl_entities.notification.Notification;

/**
 * Keeps what the app learns about its notifications: the info of the last notification of each
 * type (with what was written into it after it was shown), and when the user last opened a job
 * advert.
 */
public final class NotificationCenter {

    private static final String PREFS_NAME = "notification_center";
    private static final String KEY_NOTIFICATION = "notification_";
    private static final String KEY_JOB_VISITED = "job_visited_time";

    private NotificationCenter() {
    }

    private static SharedPreferences prefs() {
        return JijiApp.app().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the notification's info under its type, replacing the one stored before.
     */
    public static void updateNotification(Notification notification) {
        JSONObject json = new JSONObject();
        for (String key : notification.info.keySet()) {
            try {
                json.put(key, JSONObject.wrap(notification.info.get(key)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        prefs().edit()
                .putString(KEY_NOTIFICATION + notification.type.name(), json.toString())
                .apply();
    }

    /**
     * The user opened an advert of the jobs category.
     */
    public static void jobVisited() {
        prefs().edit().putLong(KEY_JOB_VISITED, System.currentTimeMillis()).apply();
    }
}
