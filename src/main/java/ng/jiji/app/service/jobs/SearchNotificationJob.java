package ng.jiji.app.service.jobs;

import ng.jiji.analytics.events.Event;
import ng.jiji.app.JijiApp;

/**
 * The "search" local notification: tracks what the user did with it.
 */
public final class SearchNotificationJob {

    private SearchNotificationJob() {}

    public static void trackEvent(String action) {
        JijiApp.app().getEventsManager().log(new Event.SimpleTagEvent("notification", "search", action));
    }
}
