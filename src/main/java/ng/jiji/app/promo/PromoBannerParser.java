package ng.jiji.app.promo;

import android.content.Context;

import ng.jiji.bl_entities.promo.PromoBanner;

import org.json.JSONObject;

/**
 * Reads a promo banner from its slot in the server config:
 * {"slot", "title", "text", "link", "image_url"} where "images" may instead hold one URL per
 * screen density ("mdpi", "hdpi", "xhdpi", "xxhdpi"); the one for this screen is taken.
 */
public final class PromoBannerParser {

    private static final String[] DENSITIES = {"mdpi", "hdpi", "xhdpi", "xxhdpi"};

    private PromoBannerParser() {
    }

    public static PromoBanner parse(Context context, JSONObject json) {
        return new PromoBanner(
                json.optString("slot", ""),
                opt(json, "title"),
                opt(json, "text"),
                imageUrl(context, json),
                opt(json, "link"));
    }

    private static String imageUrl(Context context, JSONObject json) {
        JSONObject images = json.optJSONObject("images");
        if (images != null) {
            float density = context.getResources().getDisplayMetrics().density;
            int wanted = density >= 3 ? 3 : density >= 2 ? 2 : density >= 1.5f ? 1 : 0;
            // The nearest density at or above this screen's, else the largest there is.
            for (int i = wanted; i < DENSITIES.length; i++) {
                String url = opt(images, DENSITIES[i]);
                if (url != null) return url;
            }
            for (int i = wanted - 1; i >= 0; i--) {
                String url = opt(images, DENSITIES[i]);
                if (url != null) return url;
            }
        }
        return opt(json, "image_url");
    }

    private static String opt(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key, null);
    }
}
