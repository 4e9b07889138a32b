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

    ProfileFeedbackInfo(JSONObject obj) {
        for (ProfileFeedbackKind kind : ProfileFeedbackKind.values()) {
            feedbackCounts.put(kind, obj.optInt(kind.getSlug()));
        }
    }

    public Map<ProfileFeedbackKind, Integer> getFeedbackCounts() {
        return feedbackCounts;
    }

    JSONObject toJSON() throws JSONException {
        JSONObject obj = new JSONObject();
        for (Map.Entry<ProfileFeedbackKind, Integer> entry : feedbackCounts.entrySet()) {
            obj.put(entry.getKey().getSlug(), entry.getValue());
        }
        return obj;
    }
}
