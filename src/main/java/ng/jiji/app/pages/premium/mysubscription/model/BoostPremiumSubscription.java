/*
 * Reads one boost package from JSON and writes it back under the same keys. A missing type stays
 * null and is then left out of the output, a missing title becomes empty, and show_title falls
 * back to the title.
 */
package ng.jiji.app.pages.premium.mysubscription.model;

import org.json.JSONObject;

/**
 * An active (or already bought, starting later) boost package of the user.
 */
public class BoostPremiumSubscription {

    private final String type;
    private final String title;
    private final String showTitle;
    private final boolean future;

    public BoostPremiumSubscription(JSONObject obj) {
        type = obj.optString("type", null);
        title = obj.optString("title", "");
        // Falls back to the title read just above, so title must be assigned first.
        showTitle = obj.optString("show_title", title);
        future = obj.optBoolean("is_future", false);
    }

    public String getType() {
        return type;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public boolean isFuture() {
        return future;
    }

    JSONObject toJSON() {
        JSONObject obj = new JSONObject();
        try {
            obj.putOpt("type", type);
            obj.put("title", title);
            obj.put("show_title", showTitle);
            obj.put("is_future", future);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
}
