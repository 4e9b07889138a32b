package ng.jiji.app.trackers.adjust;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import java.util.Map;

import ng.jiji.analytics.events.Event;
import ng.jiji.analytics.events.IEventsLogger;

/**
 * Passes events on to the Adjust SDK, the event name as the event token and each non-null
 * parameter as a callback parameter. The SDK drops them while it is not started.
 */
public class AdjustEventsLogger implements IEventsLogger {

    /** The SDK holds its own application context, so the one given is not kept. */
    public AdjustEventsLogger(Context context) {
    }

    @Override
    public void log(Event event) {
        AdjustEvent adjustEvent = new AdjustEvent(event.getName());
        for (Map.Entry<String, Object> param : event.getParams().entrySet()) {
            if (param.getValue() != null) {
                adjustEvent.addCallbackParameter(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        Adjust.trackEvent(adjustEvent);
    }
}
