package ng.jiji.app.service.jobs;

import ng.jiji.analytics.events.Event;
import ng.jiji.app.JijiApp;

/**
 * The "renew" local notification: tracks what the user did with it.
 */
public final class RenewNotificationJob {

    private RenewNotificationJob() {}

    public static void trackEvent(String action) {
        JijiApp.app().getEventsManager().log(new Event.SimpleTagEvent("notification", "renew", action));
    }
}
