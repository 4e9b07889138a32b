/*
 * Attaches the look of premium badges to adverts. The constructor fills a slug-keyed map from the
 * JSON list saved in shared preferences. The first call to providePremiumBadgeParams sends one
 * server request, and its answer replaces the map and is saved back for the next start. The map is
 * shared between callers and the answer's callback, so each access locks on it, while the
 * requested flag is guarded by the instance lock of requestBadges. Lookups only read the map, so
 * an advert handled before the answer arrives gets the look from the saved list, or none.
 */
package ng.jiji.app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import ng.jiji.app.JijiApp;
import ng.jiji.app.provider.GsonProvider;
import ng.jiji.bl_entities.ad.AdItem;
import ng.jiji.bl_entities.ad.badge.Badge;
import ng.jiji.bl_entities.ad.badge.PremiumBadgeParams;
import ng.jiji.bl_entities.list_item.IListItem;
import ng.jiji.utils.interfaces.Status;

/**
 * How each premium badge (by slug) is drawn. The list comes from the server once per start and is
 * kept in shared preferences, so the last known list is used until the new one arrives.
 */
@Singleton
public class PremiumBadgesProvider {

    private static final String PREFS = "premium_badges";
    private static final String PREF_BADGES = "badges";

    private final SharedPreferences prefs;
    private final GsonProvider gsonProvider;
    private final Map<String, PremiumBadgeParams> badges = new HashMap<>();
    /**
     * Set once a request is sent and never cleared, so a failed or empty answer is not retried
     * while this instance lives.
     */
    private boolean requested;

    @Inject
    public PremiumBadgesProvider(Context context, GsonProvider gsonProvider) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.gsonProvider = gsonProvider;
        PremiumBadgeParams[] stored = null;
        try {
            // On first start nothing is saved, and the null string gives a null array. A saved
            // value Gson cannot read is logged instead. Both cases leave the map empty until the
            // server answers.
            stored = gsonProvider.getGson().fromJson(prefs.getString(PREF_BADGES, null), PremiumBadgeParams[].class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (stored != null) {
            putAll(stored);
        }
    }

    /**
     * Gives the ad the look of its premium badge. True when the ad has a badge whose look is known.
     */
    public boolean providePremiumBadgeParams(AdItem ad) {
        // Runs before the badge check, so even an advert without a badge starts the one-time
        // request.
        requestBadges();
        Badge badge = ad.getBadge();
        if (badge == null || badge.getSlug() == null) {
            return false;
        }
        PremiumBadgeParams params;
        // Locked because the server callback clears and refills this map.
        synchronized (badges) {
            params = badges.get(badge.getSlug());
        }
        if (params != null) {
            ad.setBadgeParams(params);
        }
        return params != null;
    }

    public <T extends IListItem> void providePremiumBadgeParams(Collection<T> items) {
        for (T item : items) {
            if (item instanceof AdItem) {
                providePremiumBadgeParams((AdItem) item);
            }
        }
    }

    private synchronized void requestBadges() {
        // While the app or its API is missing, returns without setting requested, so a later call
        // tries again.
        if (requested || JijiApp.app() == null || JijiApp.app().getApi() == null) {
            return;
        }
        requested = true;
        JijiApp.app().getApi().getPremiumBadges((JSONObject response, Status status) -> {
            JSONArray results = response == null ? null : response.optJSONArray("results");
            if (status != Status.S_OK || results == null) {
                return;
            }
            PremiumBadgeParams[] list = new PremiumBadgeParams[results.length()];
            for (int i = 0; i < results.length(); i++) {
                JSONObject b = results.optJSONObject(i);
                // A null element becomes an empty object, so its entry has no slug. putAll skips
                // it, though it is still part of the saved list.
                if (b == null) b = new JSONObject();
                list[i] = new PremiumBadgeParams(opt(b, "slug"), opt(b, "label"), opt(b, "border_color"),
                        opt(b, "bg_color"), opt(b, "icon"), opt(b, "text_color"));
            }
            // The clear and the refill are separate locked steps, so a lookup between them can
            // find nothing and return false.
            synchronized (badges) {
                badges.clear();
            }
            putAll(list);
            prefs.edit().putString(PREF_BADGES, gsonProvider.getGson().toJson(list)).apply();
        });
    }

    private void putAll(PremiumBadgeParams[] list) {
        synchronized (badges) {
            for (PremiumBadgeParams p : list) {
                // Entries without a slug are dropped; for a repeated slug the later entry wins.
                if (p != null && p.getSlug() != null) {
                    badges.put(p.getSlug(), p);
                }
            }
        }
    }

    private static String opt(JSONObject json, String key) {
        // isNull is true both for a missing key and for JSON null, so both give null rather than
        // any text.
        return json.isNull(key) ? null : json.optString(key, null);
    }
}
