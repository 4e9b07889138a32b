/*
 * Reads the advert view total from JSON, 0 when the key is missing, and writes it back under the
 * same views key.
 */
package ng.jiji.app.pages.profile.profile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * How many times the user's adverts were viewed.
 */
public class ProfileViewStatsInfo {

    private final int views;

    ProfileViewStatsInfo(JSONObject obj) {
        views = obj.optInt("views");
    }

    public int getViews() {
        return views;
    }

    JSONObject toJSON() throws JSONException {
        return new JSONObject().put("views", views);
    }
}
