package ng.jiji.app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The favourites kept on the device for the signed-in user; cleared when the user signs out or
 * resets the app's data.
 */
@Singleton
public class FavoritesCache {

    private static final String PREFS = "favorites_cache";

    private final SharedPreferences prefs;

    @Inject
    public FavoritesCache(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
