/*
 * log fills a Bundle for Firebase and Facebook and a JSON row from the same event. The row also
 * takes the common parameters, uid and session UTMs, and is stored in ImpressionsDB; reaching
 * BATCH_SIZE rows triggers send. send reads up to five batches, sorts them by name and deletes
 * each kind only after its own call is accepted. The database is opened on first use and then
 * shared by both methods.
 */
package ng.jiji.app.analytics.events;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import ng.jiji.analytics.events.Event;
import ng.jiji.analytics.events.db.ImpressionsDB;
import ng.jiji.analytics.utms.UTM;
import ng.jiji.app.api.Api;
import ng.jiji.app.config.ConfigProvider;
import ng.jiji.app.net.cookies.PrefsCookieStore;
import ng.jiji.app.sessions.ISessionManager;
import ng.jiji.app.storage.CategoriesProvider;
import ng.jiji.app.trackers.adjust.AdjustEventsLogger;
import ng.jiji.networking.requests.JSONResponse;
import ng.jiji.utils.interfaces.Status;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes each event to the analytics services (Firebase, Facebook) and queues it for the
 * backend, which takes events in batches: tag events, flag interactions and user events each go
 * to their own path. Called on the EventTracker's background thread only.
 */
@Singleton
public class EventsLogger {

    /** The queue is sent once it holds this many events. */
    static final int BATCH_SIZE = 20;
    /**
     * firebaseName cuts longer names to this length.
     */
    private static final int FIREBASE_NAME_LENGTH = 40;

    private final PrefsCookieStore cookieStore;
    private final AppEventsLogger facebookLogger;
    private final FirebaseAnalytics firebaseAnalytics;
    private final AdjustEventsLogger adjustLogger;
    private final CategoriesProvider categoriesProvider;
    private final ConfigProvider configProvider;
    private final Api api;
    private final ISessionManager sessionManager;
    /**
     * Created on first use by db(context), since the constructor gets no Context.
     */
    private ImpressionsDB db;

    @Inject
    public EventsLogger(PrefsCookieStore cookieStore, AppEventsLogger facebookLogger,
                        FirebaseAnalytics firebaseAnalytics, AdjustEventsLogger adjustLogger,
                        CategoriesProvider categoriesProvider, ConfigProvider configProvider,
                        Api api, ISessionManager sessionManager) {
        this.cookieStore = cookieStore;
        this.facebookLogger = facebookLogger;
        this.firebaseAnalytics = firebaseAnalytics;
        this.adjustLogger = adjustLogger;
        this.categoriesProvider = categoriesProvider;
        this.configProvider = configProvider;
        this.api = api;
        this.sessionManager = sessionManager;
    }

    /**
     * commonParams (device, region...) go to the backend with the event's own parameters.
     */
    void log(Context context, Event event, JSONObject commonParams) {
        Bundle bundle = toBundle(event.getParams());
        firebaseAnalytics.logEvent(firebaseName(event.getName()), bundle);
        if (!isFacebookDisabled(event)) {
            facebookLogger.logEvent(event.getName(), bundle);
        }
        try {
            JSONObject params = new JSONObject();
            for (Map.Entry<String, Object> param : event.getParams().entrySet()) {
                // Null values become JSONObject.NULL so the key is still stored.
                params.put(param.getKey(), param.getValue() == null ? JSONObject.NULL : param.getValue());
            }
            // Common parameters are written after the event's own, so a shared key takes the
            // common value; uid and the UTMs below override in the same way.
            for (java.util.Iterator<String> keys = commonParams.keys(); keys.hasNext(); ) {
                String key = keys.next();
                params.put(key, commonParams.get(key));
            }
            String uid = cookieStore.getUid();
            if (uid != null) {
                params.put("uid", uid);
            }
            Map<UTM, String> utms = sessionManager.getUTMs();
            if (utms != null) {
                for (Map.Entry<UTM, String> utm : utms.entrySet()) {
                    params.put(utm.getKey().toString(), utm.getValue());
                }
            }
            ImpressionsDB db = db(context);
            // The time is stored in whole seconds.
            db.addEvent(event.getName(), params, System.currentTimeMillis() / 1000);
            // With BATCH_SIZE 20, the 20th queued event triggers a send; if that send fails, every
            // later event triggers another try until the queue drops below 20.
            if (db.eventsCount() >= BATCH_SIZE) {
                send(context);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void setUserProperty(String name, String value) {
        firebaseAnalytics.setUserProperty(name, value);
    }

    /**
     * Sends the queued events; those the backend accepted leave the queue, the rest wait for
     * the next batch.
     */
    void send(Context context) {
        ImpressionsDB db = db(context);
        // At most BATCH_SIZE * 5 = 100 rows go per call; any further rows wait for a later send.
        JSONArray events = db.loadEvents(BATCH_SIZE * 5);
        if (events.length() == 0) {
            return;
        }
        JSONArray tags = new JSONArray();
        JSONArray flags = new JSONArray();
        JSONArray userEvents = new JSONArray();
        List<String> tagIds = new ArrayList<>();
        List<String> flagIds = new ArrayList<>();
        List<String> userEventIds = new ArrayList<>();
        for (int i = 0; i < events.length(); i++) {
            JSONObject event = events.optJSONObject(i);
            // The row id is kept aside and removed from the payload, since deleteEvents needs it
            // afterwards.
            String id = String.valueOf(event.optLong("id"));
            event.remove("id");
            String name = event.optString("name");
            // Every name other than tag_event and flag_interaction counts as a user event.
            if ("tag_event".equals(name)) {
                tags.put(event);
                tagIds.add(id);
            } else if ("flag_interaction".equals(name)) {
                flags.put(event);
                flagIds.add(id);
            } else {
                userEvents.put(event);
                userEventIds.add(id);
            }
        }
        try {
            // Each kind is sent and deleted on its own, so one rejected batch leaves only its own
            // rows queued; a JSON error skips the kinds after it for this call.
            if (tags.length() > 0 && accepted(api.sendTagEventsBatch(new JSONObject().put("events", tags)))) {
                db.deleteEvents(tagIds);
            }
            if (flags.length() > 0 && accepted(api.sendFlagInteractionsBatch(new JSONObject().put("events", flags)))) {
                db.deleteEvents(flagIds);
            }
            if (userEvents.length() > 0 && accepted(api.sendUserEventsBatch(new JSONObject().put("events", userEvents)))) {
                db.deleteEvents(userEventIds);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static boolean accepted(JSONResponse response) {
        // A null response counts as not accepted.
        return response != null && response.status == Status.S_OK;
    }

    private ImpressionsDB db(Context context) {
        if (db == null) {
            db = new ImpressionsDB(context.getApplicationContext());
        }
        return db;
    }

    /** Ads whose tracking params disable Facebook events are not reported there. */
    private static boolean isFacebookDisabled(Event event) {
        // Only ShowContact and CallContact are checked; a null flag leaves Facebook enabled.
        if (event instanceof Event.ShowContact) {
            return Boolean.TRUE.equals(((Event.ShowContact) event).getAd().getDisableFbEvents());
        }
        if (event instanceof Event.CallContact) {
            return Boolean.TRUE.equals(((Event.CallContact) event).getAd().getDisableFbEvents());
        }
        return false;
    }

    /** Firebase takes names of at most 40 letters, digits and underscores. */
    static String firebaseName(String name) {
        // Example: "ad-view.open" becomes "ad_view_open", and a 45-character result keeps its
        // first 40.
        String clean = name.replaceAll("[^A-Za-z0-9_]", "_");
        return clean.length() > FIREBASE_NAME_LENGTH ? clean.substring(0, FIREBASE_NAME_LENGTH) : clean;
    }

    private static Bundle toBundle(Map<String, ?> params) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, ?> param : params.entrySet()) {
            Object value = param.getValue();
            // Integer and Long go in as long, other numbers such as 1.5f as double, true and false
            // as 1 and 0; null is skipped, and anything else becomes its toString text.
            if (value instanceof Integer || value instanceof Long) {
                bundle.putLong(param.getKey(), ((Number) value).longValue());
            } else if (value instanceof Number) {
                bundle.putDouble(param.getKey(), ((Number) value).doubleValue());
            } else if (value instanceof Boolean) {
                bundle.putLong(param.getKey(), (Boolean) value ? 1 : 0);
            } else if (value != null) {
                bundle.putString(param.getKey(), value.toString());
            }
        }
        return bundle;
    }
}
