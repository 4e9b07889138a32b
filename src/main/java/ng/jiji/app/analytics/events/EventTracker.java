package ng.jiji.app.analytics.events;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

import ng.jiji.analytics.events.Event;
import ng.jiji.analytics.events.IEventsManager;
import ng.jiji.app.api.Api;
import ng.jiji.app.config.Prefs;
import ng.jiji.app.config.identity.IDeviceIDProvider;
import ng.jiji.app.sessions.ISessionManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's events manager: takes events from any thread and hands them, with the device and
 * region they happened in, to the EventsLogger on one background thread. A flag interaction is
 * sent to the backend at once, with the events queued before it.
 */
@Singleton
public class EventTracker implements IEventsManager {

    private final Context context;
    private final ISessionManager sessionManager;
    private final IDeviceIDProvider deviceIDProvider;
    private final EventsLogger eventsLogger;
    private final Api api;
    private final Prefs prefs;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Inject
    public EventTracker(Context context, ISessionManager sessionManager, IDeviceIDProvider deviceIDProvider,
                        EventsLogger eventsLogger, Api api, Prefs prefs) {
        this.context = context.getApplicationContext();
        this.sessionManager = sessionManager;
        this.deviceIDProvider = deviceIDProvider;
        this.eventsLogger = eventsLogger;
        this.api = api;
        this.prefs = prefs;
    }

    @Override
    public void log(Event event) {
        executor.execute(() -> {
            eventsLogger.log(context, event, commonParams());
            if (event instanceof Event.FlagInteraction) {
                eventsLogger.send(context);
            }
        });
    }

    @Override
    public void setUserParams(String email, String firstName, String lastName, String phone, String dateOfBirth) {
        executor.execute(() -> {
            eventsLogger.setUserProperty("email", email);
            eventsLogger.setUserProperty("first_name", firstName);
            eventsLogger.setUserProperty("last_name", lastName);
            eventsLogger.setUserProperty("phone", phone);
            eventsLogger.setUserProperty("date_of_birth", dateOfBirth);
        });
    }

    /** Sends what is queued, e.g. when the app goes to the background. */
    public void sendEvents() {
        executor.execute(() -> eventsLogger.send(context));
    }

    private JSONObject commonParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("device_id", deviceIDProvider.getDeviceID());
            params.put("region_id", Prefs.getRegion());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }
}
