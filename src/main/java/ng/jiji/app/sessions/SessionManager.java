package ng.jiji.app.sessions;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.EnumMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import ng.jiji.analytics.utms.UTM;

/**
 * Remembers the campaign of the last link with UTM parameters that opened the app, in the
 * "session" preferences, so requests and events of the session can carry it.
 */
@Singleton
public class SessionManager implements ISessionManager {

    private final SharedPreferences prefs;

    @Inject
    public SessionManager(Application application) {
        prefs = application.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    /**
     * A link without any utm_ parameter leaves the stored campaign as it is.
     */
    public void setCampaignURL(Uri uri) {
        if (uri == null || uri.isOpaque()) {
            return;
        }
        Map<UTM, String> utms = new EnumMap<>(UTM.class);
        for (UTM utm : UTM.values()) {
            String value = uri.getQueryParameter(utm.toString());
            if (value != null && !value.isEmpty()) {
                utms.put(utm, value);
            }
        }
        if (utms.isEmpty()) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit().clear();
        for (Map.Entry<UTM, String> entry : utms.entrySet()) {
            editor.putString(entry.getKey().name(), entry.getValue());
        }
        editor.apply();
    }

    @Override
    public Map<UTM, String> getUTMs() {
        Map<UTM, String> utms = new EnumMap<>(UTM.class);
        for (UTM utm : UTM.values()) {
            String value = prefs.getString(utm.name(), null);
            if (value != null) {
                utms.put(utm, value);
            }
        }
        return utms.isEmpty() ? null : utms;
    }
}
