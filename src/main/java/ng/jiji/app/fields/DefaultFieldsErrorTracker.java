package ng.jiji.app.fields;

import ng.jiji.analytics.events.Event;
import ng.jiji.app.JijiApp;

/**
 * Reports each field that fails validation to analytics, tagged with the form and the field.
 */
public class DefaultFieldsErrorTracker {

    public void trackError(String formName, String fieldName, String error) {
        JijiApp.app().getEventsManager().log(new Event.SimpleTagEvent("field_error_" + fieldName, formName, error));
    }
}
