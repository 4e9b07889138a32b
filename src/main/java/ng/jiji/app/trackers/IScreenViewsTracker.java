package ng.jiji.app.trackers;

import java.util.Map;

/**
 * Reports the pages and popups the user sees.
 */
public interface IScreenViewsTracker {

    void trackScreenView(String screen, Map<String, ?> params);

    void trackPopupView(String popup);
}
