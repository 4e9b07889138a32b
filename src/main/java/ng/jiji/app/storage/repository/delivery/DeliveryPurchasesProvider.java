package ng.jiji.app.storage.repository.delivery;

import android.content.Context;

import ng.jiji.app.JijiApp;

/**
 * The signed-in user's delivery purchases as last loaded, kept on the device between runs;
 * resetCache() drops them, as signing out does.
 */
public class DeliveryPurchasesProvider {

    private static final String PREFS = "delivery_purchases_cache";

    public void resetCache() {
        JijiApp.app().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
