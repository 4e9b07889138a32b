/*
 * Builds each page-view event from a fresh map that holds the page's parameters first, then the
 * session's UTM values keyed by each UTM's string form. Popup views are logged with the popup name
 * alone.
 */
package ng.jiji.app.trackers;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import ng.jiji.analytics.events.Event;
import ng.jiji.analytics.events.IEventsManager;
import ng.jiji.analytics.utms.UTM;
import ng.jiji.app.sessions.ISessionManager;

/**
 * Logs each page view with the page's parameters and the campaign (UTM parameters) of the
 * session, and each popup view.
 */
@Singleton
public class ScreenViewsTracker implements IScreenViewsTracker {

    private final IEventsManager eventsManager;
    private final ISessionManager sessionManager;

    @Inject
    public ScreenViewsTracker(IEventsManager eventsManager, ISessionManager sessionManager) {
        this.eventsManager = eventsManager;
        this.sessionManager = sessionManager;
    }

    @Override
    public void trackScreenView(String screen, Map<String, ?> params) {
        // A new map, so the caller's params are never modified; its insertion order puts page
        // parameters before UTMs.
        Map<String, Object> all = new LinkedHashMap<>();
        if (params != null) {
            all.putAll(params);
        }
        Map<UTM, String> utms = sessionManager.getUTMs();
        if (utms != null) {
            for (Map.Entry<UTM, String> utm : utms.entrySet()) {
                // A UTM whose string form equals a page parameter's key replaces that parameter's
                // value.
                all.put(utm.getKey().toString(), utm.getValue());
            }
        }
        eventsManager.log(new Event.ScreenView(screen, all));
    }

    @Override
    public void trackPopupView(String popup) {
        eventsManager.log(new Event.PopupView(popup));
    }
}
