package ng.jiji.app.sessions;

import java.util.Map;

import ng.jiji.analytics.utms.UTM;

/**
 * The campaign (UTM parameters) the current session came from.
 */
public interface ISessionManager {

    /**
     * The campaign parameters of the link that opened the app, or null when it was not opened
     * from a campaign link.
     */
    Map<UTM, String> getUTMs();
}
