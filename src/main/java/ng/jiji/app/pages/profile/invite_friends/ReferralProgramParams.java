package ng.jiji.app.pages.profile.invite_friends;

import org.json.JSONObject;

/**
 * The referral program as the config gives it: how much the user earns for a friend who joins.
 */
public class ReferralProgramParams {

    private final long myEarnSum;

    public ReferralProgramParams(JSONObject json) {
        myEarnSum = json != null ? json.optLong("my_earn_sum") : 0;
    }

    public long getMyEarnSum() {
        return myEarnSum;
    }
}
