package ng.jiji.app.pages.profile.profile;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.EnumMap;
import java.util.Map;

/**
 * The counts of feedback the user received, by kind.
 */
public class ProfileFeedbackInfo {

    private final Map<ProfileFeedbackKind, Integer> feedbackCounts = new EnumMap<>(ProfileFeedbackKind.class);
    private final String sellerUrl;

    ProfileFeedbackInfo(JSONObject obj) {
        sellerUrl = obj.optString("seller_url", null);
        for (ProfileFeedbackKind kind : ProfileFeedbackKind.values()) {
            feedbackCounts.put(kind, obj.optInt(kind.getSlug()));
        }
    }

    public Map<ProfileFeedbackKind, Integer> getFeedbackCounts() {
        return feedbackCounts;
    }

    /** The link to the user's seller page, shared from the feedback pages; null when there is none. */
    public String getSellerUrl() {
        return sellerUrl;
    }

    JSONObject toJSON() throws JSONException {
        JSONObject obj = new JSONObject();
        for (Map.Entry<ProfileFeedbackKind, Integer> entry : feedbackCounts.entrySet()) {
            obj.put(entry.getKey().getSlug(), entry.getValue());
        }
        obj.putOpt("seller_url", sellerUrl);
        return obj;
    }
}
