package ng.jiji.app.service.jobs;

import ng.jiji.analytics.events.Event;
import ng.jiji.app.JijiApp;

/**
 * The "similar" local notification: tracks what the user did with it.
 */
public final class SimilarAdsNotificationJob {

    private SimilarAdsNotificationJob() {}

    public static void trackEvent(String action) {
        JijiApp.app().getEventsManager().log(new Event.SimpleTagEvent("notification", "similar", action));
    }
}
