package ng.jiji.app.pages.profile.profile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Whether pro sales (paid promotion by clicks) are open to the user.
 */
public class ProfileProSale {

    private final boolean enabled;

    ProfileProSale(JSONObject obj) {
        enabled = obj.optBoolean("enabled");
    }

    public boolean getEnabled() {
        return enabled;
    }

    JSONObject toJSON() throws JSONException {
        return new JSONObject().put("enabled", enabled);
    }
}
