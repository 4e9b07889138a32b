package ng.jiji.app.storage.repository.delivery;

import android.content.Context;

import ng.jiji.app.JijiApp;

/**
 * The signed-in user's delivery orders as last loaded, kept on the device between runs;
 * resetCache() drops them, as signing out does.
 */
public class DeliveryOrdersProvider {

    private static final String PREFS = "delivery_orders_cache";

    public void resetCache() {
        JijiApp.app().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
