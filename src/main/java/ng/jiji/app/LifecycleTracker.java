package ng.jiji.app;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import ng.jiji.analytics.events.Event;
import ng.jiji.analytics.utms.UTM;
import ng.jiji.app.analytics.events.EventTracker;
import ng.jiji.app.sessions.ISessionManager;
import ng.jiji.utils.lifecycle.ILifecycleCallbacks;

/**
 * Told by the LifecycleManager when the app comes to the foreground or goes to the background:
 * logs each switch with the campaign the session came from, and sends the queued events when
 * the app goes to the background.
 */
@Singleton
public class LifecycleTracker implements ILifecycleCallbacks {

    private final EventTracker eventTracker;
    private final ISessionManager sessionManager;

    @Inject
    public LifecycleTracker(EventTracker eventTracker, ISessionManager sessionManager) {
        this.eventTracker = eventTracker;
        this.sessionManager = sessionManager;
    }

    @Override
    public void onAppForeground() {
        eventTracker.log(new Event.SimpleTagEvent("app_lifecycle", "foreground", campaignSource()));
    }

    @Override
    public void onAppBackground() {
        eventTracker.log(new Event.SimpleTagEvent("app_lifecycle", "background", campaignSource()));
        eventTracker.sendEvents();
    }

    private String campaignSource() {
        Map<UTM, String> utms = sessionManager.getUTMs();
        return utms == null ? null : utms.get(UTM.SOURCE);
    }
}
