/*
 * Keeps the favourite ad ids as a string set in the "badges" preferences file. Each change reads a
 * copy of the stored set, edits the copy and writes it back with apply().
 */
package ng.jiji.app.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import ng.jiji.app.JijiApp;

/**
 * The ids of what the user saved to favourites, counted by the favourites badge.
 */
public final class BadgePrefs {

    private static final String SAVED_FAV_AD_IDS = "saved_fav_ad_ids";

    private BadgePrefs() {
    }

    private static SharedPreferences prefs() {
        return JijiApp.app().getSharedPreferences("badges", Context.MODE_PRIVATE);
    }

    public static Set<String> getSavedFavAdIds() {
        // A copy is returned because the set returned by getStringSet must not be modified in
        // place, so callers may change this one freely.
        return new HashSet<>(prefs().getStringSet(SAVED_FAV_AD_IDS, new HashSet<>()));
    }

    public static void addIdToSavedFavAdIds(String id) {
        Set<String> ids = getSavedFavAdIds();
        ids.add(id);
        prefs().edit().putStringSet(SAVED_FAV_AD_IDS, ids).apply();
    }

    public static void removeIdFromSavedFavAdIds(String id) {
        Set<String> ids = getSavedFavAdIds();
        ids.remove(id);
        prefs().edit().putStringSet(SAVED_FAV_AD_IDS, ids).apply();
    }
}
