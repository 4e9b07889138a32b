package ng.jiji.app.pages.premium.mysubscription.model;

import org.json.JSONObject;

/**
 * TOPs the user holds on the balance (bought in a package, not yet spent).
 */
public class TopPremiumSubscription {

    private final String title;

    public TopPremiumSubscription(JSONObject obj) {
        title = obj.optString("title", "");
    }

    public String getTitle() {
        return title;
    }

    JSONObject toJSON() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("title", title);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
}
