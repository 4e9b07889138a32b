/*
 * Holds boolean feature flags in a private preferences file named "flags". They can be read
 * through static helpers bound to the application, or through an injected instance wrapping any
 * preferences object. Within this class the flags change only in updateXFlags, which takes a hash
 * followed by a JSON array of active names. It replaces the whole file with one true entry per
 * name and stores the hash, so any flag not in the latest array reads as false. logInteraction
 * reports a flag use as an analytics event.
 */
package ng.jiji.app.config;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

import ng.jiji.analytics.events.Event;
import ng.jiji.app.JijiApp;

import org.json.JSONArray;
import org.json.JSONException;

public class Flags {

    public static final String FLAG_ONE_TAP_LOGIN = "app_9993";
    public static final String FLAG_SHARE_WITH_FRIENDS = "app_10119";
    public static final String FLAG_APP_VALUATION = "app_price_valuation";
    public static final String FLAG_APP_PRICE_HISTORY = "app_price_history";
    public static final String FLAG_PERSONAL_RECOMMENDATIONS = "app_9056";
    public static final String FLAG_NEW_CATEGORY_PICKER = "app_10770";
    public static final String FLAG_ADVERT_SHOW_OTHER_SELLER_ADS_BLOCK = "app_8652";
    public static final String FLAG_OPEN_DEEPLINK_ON_INSTALL = "app_open_deeplink_on_install";
    public static final String FLAG_ADVERT_CHAT_DIALOG = "app_10315";
    public static final String FLAG_ADVERT_CALL_CLICK = "app_19106";
    public static final String FLAG_INSTALL_DEEPLINK_TO_SIMILARS = "app_9755";
    public static final String FLAG_INSTALL_GA_DEEPLINK_TO_SIMILARS = "app_21243";
    public static final String FLAG_POST_AD_GROUPED_AUTOFILL_ITEMS = "app_20147";
    public static final String FLAG_ID_VERIFIED_BADGE = "app_21401";
    public static final String FLAG_TOP_AD_INVOICE_URL_WITH_ADVERT_ID = "app_14903";
    public static final String FLAG_TRACK_INSTALL_PARAMS_LATER = "app_10960";
    public static final String FLAG_INTERNAL_FILTERS = "app_10513";
    public static final String FLAG_CHECK_NEW_MESSAGES_ON_STARTUP = "app_12189";
    public static final String FLAG_TITLE_HELP_TO_FILL_POST_AD = "app_11213";
    public static final String FLAG_APP_TRUECALLER = "app_14470";
    public static final String FLAG_REGION_BLOCK_FILTER_SEARCH = "app_12918_filter_search";
    public static final String FLAG_ADVERT_TOP_BANNER_ADMOB = "app_admob_advert_banner";
    public static final String FLAG_PHOTO_IN_FEEDBACK = "app_11159";
    public static final String FLAG_DELIVERY = "app_9611";
    public static final String FLAG_APP_TOP_SELECTION_V2 = "app_top_selection_v2";
    public static final String FLAG_AUCTION = "app_12198";
    public static final String FLAG_AUCTION_DOCS_VERIFICATION = "app_13937";
    public static final String FLAG_FILTER_SHOW_CTA = "app_17834";
    public static final String FLAG_APPLY_FOR_LOAN = "app_19170";
    public static final String FLAG_NEED_ADULT_CONFIRMATION = "app_19549";
    public static final String FLAG_REAL_ESTATE_SUBCATEGORIES = "app_real_estate_subcategories";
    public static final String FLAG_FILTER_OPEN_CHILD = "app_13876_open_child";
    public static final String FLAG_VOICE_MESSAGES = "app_voice_messages";
    public static final String FLAG_SEND_IMAGE_UPLOAD_BANDWIDTH = "app_track_image_upload";

    // backend flags
    public static final String BACKEND_FLAG_NEW_TRENDING_ITEMS = "new_trending_items";
    public static final String BACKEND_FLAG_CARS_BOOSTERS = "boosters_cars_category";
    public static final String NEW_FILTERS = "app_13876";

    public static boolean isAuctionEnabled() {
        return isActive(Flags.FLAG_AUCTION);
    }

    /**
     * Static lookup through the application instance. It reads the same file as an instance built
     * by the Context constructor, so both see the same values after an update.
     */
    public static boolean isActive(String flagName) {
        return prefs(JijiApp.app()).getBoolean(flagName, false);
    }

    /**
     * Only names starting with app_ carry their current state in the event; any other name, such
     * as the backend flags, sends null.
     */
    public static void logInteraction(final String flag) {
        final Event event = new Event.FlagInteraction(
                flag,
                flag.startsWith("app_") ? isActive(flag) : null
        );
        JijiApp.app().getEventsManager().log(event);
    }

    public static boolean isPersonalRecommendationsEnabled() {
        return isActive(FLAG_PERSONAL_RECOMMENDATIONS);
    }

    private static final String PREF_XFLAGS_HASH = "xflags_hash";

    private final SharedPreferences flags;

    @Inject
    public Flags(Context context) {
        this(prefs(context));
    }

    public Flags(SharedPreferences prefs) {
        this.flags = prefs;
    }

    /**
     * Both the static readers and the Context constructor open the store through this method, so
     * they share one file.
     */
    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("flags", Context.MODE_PRIVATE);
    }

    public boolean isFlagActive(String flagName) {
        return flags.getBoolean(flagName, false);
    }

    /**
     * The hash must come before the first '['. For input abc ["x","y"] the hash is "abc", and x
     * and y become true. Null, empty, no '[' at all, or '[' as the first character after trimming
     * all change nothing. A malformed array throws JSONException before apply(), so the previous
     * flags stay.
     */
    public void updateXFlags(String xFlags) throws JSONException {
        if (xFlags != null && !xFlags.isEmpty()) {
            xFlags = xFlags.trim();
            int p = xFlags.indexOf('[');

            if (p > 0) {
                // clear() drops every flag missing from the new array, so those flags read as
                // false afterwards.
                SharedPreferences.Editor editor = flags.edit().clear();

                String hash = xFlags.substring(0, p).trim();
                JSONArray array = new JSONArray(xFlags.substring(p));

                editor.putString(PREF_XFLAGS_HASH, hash);

                for (int i = array.length() - 1; i >= 0; i--) {
                    editor.putBoolean(array.getString(i), true);
                }

                editor.apply();
            }
        }
    }

    /**
     * Returns an empty string until an update has been applied.
     */
    public String getXFlagsHash() {
        return flags.getString(PREF_XFLAGS_HASH, "");
    }
}
