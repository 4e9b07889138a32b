package ng.jiji.app.service.jobs;

import ng.jiji.analytics.events.Event;
import ng.jiji.app.JijiApp;

/**
 * The "recommended" local notification: tracks what the user did with it.
 */
public final class RecommendationsNotificationJob {

    private RecommendationsNotificationJob() {}

    public static void trackEvent(String action) {
        JijiApp.app().getEventsManager().log(new Event.SimpleTagEvent("notification", "recommended", action));
    }
}
