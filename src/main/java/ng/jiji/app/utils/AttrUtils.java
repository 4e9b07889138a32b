package ng.jiji.app.utils;

import java.util.Locale;

import ng.jiji.app.JijiApp;

/**
 * Formatting of ad attribute values for display.
 */
public final class AttrUtils {

    private AttrUtils() {
    }

    /**
     * The amount with grouped thousands after the configured currency symbol, e.g. "₦ 1,500".
     */
    public static String formatCurrencyPrice(long amount) {
        String currency = JijiApp.app().getConfigProvider().getPrefs().getCurrencySymbol();
        return currency + " " + String.format(Locale.US, "%,d", amount);
    }
}
