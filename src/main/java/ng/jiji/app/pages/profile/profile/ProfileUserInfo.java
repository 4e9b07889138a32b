/*
 * Reads the header fields from JSON once, passing null as the default, so each field is null when
 * its key is missing.
 */
package ng.jiji.app.pages.profile.profile;

import org.json.JSONObject;

import ng.jiji.utils.json.JSON;

/**
 * The short user info scope: the names, avatar and seller page shown in the profile header.
 */
public class ProfileUserInfo {

    private final String firstName;
    private final String lastName;
    private final String avatarUrl;
    private final String sellerPage;

    ProfileUserInfo(JSONObject obj) {
        // A null default rather than an empty string lets callers tell a missing value from a
        // given one.
        firstName = JSON.optString(obj, "first_name", null);
        lastName = JSON.optString(obj, "last_name", null);
        avatarUrl = JSON.optString(obj, "avatar_url", null);
        sellerPage = JSON.optString(obj, "seller_page", null);
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getSellerPage() {
        return sellerPage;
    }
}
