/*
 * Reads the followers and following counts from JSON, with optInt turning a missing key into 0.
 */
package ng.jiji.app.pages.profile.profile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * How many users follow the user, and how many the user follows.
 */
public class ProfileFollowersInfo {

    private final int followers;
    private final int following;

    ProfileFollowersInfo(JSONObject obj) {
        followers = obj.optInt("followers");
        following = obj.optInt("following");
    }

    public int getFollowers() {
        return followers;
    }

    public int getFollowing() {
        return following;
    }

    /**
     * Writes the same keys the constructor reads, so the values survive a round trip.
     */
    JSONObject toJSON() throws JSONException {
        return new JSONObject().put("followers", followers).put("following", following);
    }
}
