/*
 * Holds the help-request flags read from JSON. Only helpRequested can change after parsing,
 * through setHelpRequested, and toJSON writes its current value.
 */
package ng.jiji.app.pages.profile.profile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Whether the user may ask a manager to call, and whether that was already asked.
 */
public class ProfileManagersHelpInfo {

    private final boolean canRequestHelp;
    private boolean helpRequested;

    ProfileManagersHelpInfo(JSONObject obj) {
        // optBoolean gives false for a missing key, so absent data means no help is offered and
        // none was asked for.
        canRequestHelp = obj.optBoolean("can_request_help");
        helpRequested = obj.optBoolean("help_requested");
    }

    public boolean canRequestHelp() {
        return canRequestHelp;
    }

    public boolean isHelpRequested() {
        return helpRequested;
    }

    public void setHelpRequested(boolean helpRequested) {
        this.helpRequested = helpRequested;
    }

    JSONObject toJSON() throws JSONException {
        return new JSONObject().put("can_request_help", canRequestHelp).put("help_requested", helpRequested);
    }
}
