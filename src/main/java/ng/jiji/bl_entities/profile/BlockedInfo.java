package ng.jiji.bl_entities.profile;

import org.json.JSONObject;

/**
 * Why the server refused an action of a blocked user: {"reason", "title", "action"}. Action
 * "redirect" asks to open the blocked (or duplicate account) page, "show_message" to show the
 * title; any other action is one this version does not know.
 */
public class BlockedInfo {

    public static final String ACTION_REDIRECT = "redirect";
    public static final String ACTION_SHOW_MESSAGE = "show_message";

    private final String reason;
    private final String title;
    private final String action;

    public BlockedInfo(JSONObject json) {
        reason = json.isNull("reason") ? null : json.optString("reason");
        title = json.isNull("title") ? null : json.optString("title");
        action = json.isNull("action") ? null : json.optString("action");
    }

    public String getReason() {
        return reason;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRedirectRequired() {
        return ACTION_REDIRECT.equals(action);
    }

    public boolean isUnknownActionRequired() {
        return action != null && !ACTION_REDIRECT.equals(action) && !ACTION_SHOW_MESSAGE.equals(action);
    }
}
