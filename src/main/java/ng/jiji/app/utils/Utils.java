package ng.jiji.app.utils;

import timber.log.Timber;

/**
 * Small app-wide helpers.
 */
public final class Utils {

    private Utils() {
    }

    /** A debug line in the log. */
    public static void log(String message) {
        Timber.d(message);
    }
}
