/*
 * Static helpers over two private SharedPreferences files. "profile" holds the profile sections
 * JSON and per-kind counts of viewed feedbacks, and "user_ad" holds the last posted ad's
 * parameters and images, which are read back here. Stored JSON strings are parsed on every read,
 * and parse failures become null. clear wipes both files.
 */
package ng.jiji.app.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ng.jiji.app.JijiApp;
import ng.jiji.app.net.requests.image.ImageUploadInfo;
import ng.jiji.app.pages.profile.profile.ProfileFeedbackKind;
import ng.jiji.app.pages.profile.profile.ProfileScopesData;
import ng.jiji.bl_entities.ad.image.AdImageInfo;

import org.json.JSONArray;
import org.json.JSONObject;

@Deprecated
public final class AdPrefsNew {

    public final static String PREF_IMAGE_URI = "advert_image_uri";

    /**
     * Keys of the last posted ad's JSON parameters and JSON image array in the "user_ad" file.
     */
    private final static String PREF_LAST_POST_PARAMS = "user_post_data";
    private final static String PREF_LAST_POST_IMAGES = "user_post_images";

    private AdPrefsNew() {}

    /**
     * Both helpers look the file up on every call instead of caching it.
     */
    private static SharedPreferences userAd() {
        return JijiApp.app().getSharedPreferences("user_ad", Context.MODE_PRIVATE);
    }
    private static SharedPreferences profilePrefs() {
        return JijiApp.app().getSharedPreferences("profile", Context.MODE_PRIVATE);
    }

    public static JSONObject getProfileParams() {
        SharedPreferences prefs = profilePrefs();
        // A missing or empty value returns null without parsing; malformed JSON is printed and
        // also returns null.
        String str = prefs.getString("sections_data", "");
        try {
            if (str !=null && !str.isEmpty()) {
                return new JSONObject(str);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static ProfileScopesData getProfileScopesData() {
        try {
            JSONObject json = getProfileParams();
            if (json != null) {
                // Any exception from the parser yields null, the same result as having no stored
                // data.
                return new ProfileScopesData.Parser().parse(json);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * A null argument is ignored, which leaves the previously stored sections in place.
     */
    public static void setProfileParams(JSONObject values) {
        if (values != null) {
            profilePrefs().edit()
                    .putString("sections_data", values.toString())
                .apply();
        }
    }

    public static Map<ProfileFeedbackKind, Integer> getProfileFeedbackCounts(Context context) {
        Map<ProfileFeedbackKind, Integer> result = new HashMap<>();

        SharedPreferences prefs = profilePrefs();
        for (ProfileFeedbackKind kind: ProfileFeedbackKind.values()) {
            // The -1 default marks a kind that was never stored, and such kinds are left out of
            // the map, so an empty map means no counts were saved.
            int count = prefs.getInt("viewed_feedbacks_" + kind.getSlug(), -1);
            if (count >= 0) {
                result.put(kind, count);
            }
        }

        return result;
    }

    public static void setProfileFeedbacksViewed(Map<ProfileFeedbackKind, Integer> counts) {
        SharedPreferences.Editor editor = profilePrefs().edit();
        // All counts go through one editor and are applied together.
        for (Map.Entry<ProfileFeedbackKind, Integer> entry: counts.entrySet()) {
            editor.putInt("viewed_feedbacks_" + entry.getKey().getSlug(), entry.getValue());
        }
        editor.apply();
    }

    public static JSONObject getAd() {
        try {
            SharedPreferences prefs = userAd();
            final String str = prefs.getString(PREF_LAST_POST_PARAMS, "");
            // Parse errors are swallowed and give null, the same as a missing value.
            if (!str.isEmpty()) {
                return new JSONObject(str);
            }
        }
        catch (Exception ex) {
        }
        return null;
    }

    public static List<AdImageInfo> getAdImages() {
        try {
            SharedPreferences prefs = userAd();
            final String str = prefs.getString(PREF_LAST_POST_IMAGES, "");
            if (!str.isEmpty()) {
                final JSONArray arr = new JSONArray(str);
                final List<AdImageInfo> arrImages = new ArrayList<>();
                for (int i=0; i<arr.length(); i++) {
                    JSONObject json = arr.optJSONObject(i);
                    // Each element is first read as AdImageInfo. A positive id keeps it, and
                    // otherwise the same JSON is reread as ImageUploadInfo, which the list can
                    // hold because it is an AdImageInfo subtype.
                    final AdImageInfo imageInfo = new AdImageInfo(json);
                    if (imageInfo.getId() > 0) arrImages.add(imageInfo);
                    else arrImages.add(new ImageUploadInfo(json));
                }
                // An empty stored array gives an empty list, while a missing value or any error
                // gives null.
                return arrImages;
            }
        }
        catch (Exception ex) {
        }
        return null;
    }

    /**
     * Clears both files, so profile sections and feedback counts go along with the stored ad.
     */
    public static void clear() {
        userAd().edit().clear().apply();

        profilePrefs().edit().clear().apply();
    }
}
