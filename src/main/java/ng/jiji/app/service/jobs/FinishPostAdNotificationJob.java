package ng.jiji.app.service.jobs;

import ng.jiji.analytics.events.Event;
import ng.jiji.app.JijiApp;

/**
 * The "finish_ad" local notification: tracks what the user did with it.
 */
public final class FinishPostAdNotificationJob {

    private FinishPostAdNotificationJob() {}

    public static void trackEvent(String action) {
        JijiApp.app().getEventsManager().log(new Event.SimpleTagEvent("notification", "finish_ad", action));
    }
}
