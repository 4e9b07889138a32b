package ng.jiji.app.pages.profile.profile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the account may use: auctions (enabled, or only shown until documents are verified), car
 * inspections, and whether the user has ever posted an advert.
 */
public class ProfileAccountInfo {

    private final boolean auctionEnabled;
    private final boolean auctionVisible;
    private final boolean inspections;
    private final boolean userHadAdvert;

    ProfileAccountInfo(JSONObject obj) {
        auctionEnabled = obj.optBoolean("is_auction_enabled");
        auctionVisible = obj.optBoolean("is_auction_visible");
        inspections = obj.optBoolean("has_inspections");
        userHadAdvert = obj.optBoolean("user_had_advert");
    }

    public boolean isAuctionEnabled() {
        return auctionEnabled;
    }

    public boolean isAuctionVisible() {
        return auctionVisible;
    }

    public boolean hasInspections() {
        return inspections;
    }

    public boolean isUserHadAdvert() {
        return userHadAdvert;
    }

    JSONObject toJSON() throws JSONException {
        return new JSONObject()
                .put("is_auction_enabled", auctionEnabled)
                .put("is_auction_visible", auctionVisible)
                .put("has_inspections", inspections)
                .put("user_had_advert", userHadAdvert);
    }
}
