package ng.jiji.app.pages.profile.profile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The potential clients (leads) scope: whether the user has active adverts to get leads for, and
 * how many leads are new.
 */
public class PotentialClientsInfo {

    private final boolean activeAds;
    private final int newCount;
    private final int totalCount;

    PotentialClientsInfo(JSONObject obj) {
        activeAds = obj.optBoolean("has_active_ads");
        newCount = obj.optInt("new_count");
        totalCount = obj.optInt("total_count");
    }

    public boolean hasActiveAds() {
        return activeAds;
    }

    public int getNewCount() {
        return newCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    JSONObject toJSON() throws JSONException {
        return new JSONObject().put("has_active_ads", activeAds).put("new_count", newCount).put("total_count", totalCount);
    }
}
