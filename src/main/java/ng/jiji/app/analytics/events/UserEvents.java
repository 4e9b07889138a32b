package ng.jiji.app.analytics.events;

import android.net.Uri;

import java.util.Map;

import ng.jiji.analytics.utms.UTM;
import ng.jiji.app.JijiApp;
import ng.jiji.utils.threads.Threads;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * User events reported to the backend at once (opening the app from a push or a link), with the
 * campaign they came from, and the parameters of a tag event.
 */
public final class UserEvents {

    private UserEvents() {}

    /** An event of the current session's campaign; value is 0 when the event has none. */
    public static void trackEvent(String event, int value) {
        send(userEventParams(event, JijiApp.app().getSessionManager().getUTMs(), value));
    }

    /** An event of the campaign in the link's own utm_ parameters, not the session's. */
    public static void trackEventWithStrictUTMs(String event, Uri utmLink, int value) {
        Map<UTM, String> utms = new java.util.EnumMap<>(UTM.class);
        if (utmLink != null && !utmLink.isOpaque()) {
            for (UTM utm : UTM.values()) {
                String utmValue = utmLink.getQueryParameter(utm.toString());
                if (utmValue != null) {
                    utms.put(utm, utmValue);
                }
            }
        }
        send(userEventParams(event, utms, value));
    }

    public static JSONObject tagEventParams(String tag, String category, String action) {
        JSONObject params = new JSONObject();
        try {
            params.put("tag", tag).put("category", category).put("action", action);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    private static JSONObject userEventParams(String event, Map<UTM, String> utms, int value) {
        JSONObject params = new JSONObject();
        try {
            params.put("name", event).put("value", value).put("time", System.currentTimeMillis() / 1000);
            if (utms != null) {
                for (Map.Entry<UTM, String> utm : utms.entrySet()) {
                    params.put(utm.getKey().toString(), utm.getValue());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    private static void send(JSONObject event) {
        Threads.runOnNewThread(() -> {
            try {
                JijiApp.app().getApi().sendUserEventsBatch(new JSONObject().put("events", new JSONArray().put(event)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }
}
