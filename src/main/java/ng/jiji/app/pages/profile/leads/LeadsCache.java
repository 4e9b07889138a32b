/*
 * Stores the leads summary JSON as one string in a private SharedPreferences file, so it survives
 * restarts.
 */
package ng.jiji.app.pages.profile.leads;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the last leads summary, so the leads page shows it at once while the new one loads.
 */
public class LeadsCache {

    private static final String PREFS = "leads_cache";
    private static final String KEY_STATS = "stats";

    private final SharedPreferences prefs;

    public LeadsCache(Application application) {
        prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public JSONObject getStats() {
        // A missing entry and an unparsable one both give null, so callers treat a corrupt cache
        // like an empty one.
        String json = prefs.getString(KEY_STATS, null);
        if (json == null) return null;
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public void saveStats(JSONObject stats) {
        // Saving null removes the entry, as SharedPreferences does for a null string; apply writes
        // in the background.
        prefs.edit().putString(KEY_STATS, stats != null ? stats.toString() : null).apply();
    }
}
