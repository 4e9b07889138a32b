/*
 * QA helpers that send API traffic to a test host. An incoming intent's extras are applied to
 * ApiPrefs and saved in the private "qa_prefs" preferences, and parseConfigForTesting later reads
 * them back to restore the same host and HTTP flag. Another helper replaces the default socket
 * factory used by HttpsURLConnection.
 */
package ng.jiji.app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import ng.jiji.app.JijiApp;
import ng.jiji.app.net.ApiPrefs;

public class DebugUtils {

    private static final Map<String, Long> timeMeasures = new HashMap<>();

    /**
     * Restores the values saved by parseIntentForTesting; with nothing saved, the host is null and
     * HTTP is off when applyDebugHost runs.
     */
    public static void parseConfigForTesting() {
        SharedPreferences preferences = prefs();
        ApiPrefs.DEBUG_HOST = preferences.getString("host", null);
        ApiPrefs.IS_HTTP = preferences.getBoolean("http", false);
        ApiPrefs.applyDebugHost();
    }

    private static SharedPreferences prefs() {
        return JijiApp.app().getSharedPreferences("qa_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Every section has its own try block, so a failure in one still lets the later ones run, and
     * the editor is applied at the end with whatever was written.
     */
    public static void parseIntentForTesting(Intent intent) {
        SharedPreferences.Editor editor = prefs().edit();
        try {
            String host = intent.getStringExtra("host");
            if (host != null) {
                ApiPrefs.DEBUG_HOST = host;
                editor.putString("host", ApiPrefs.DEBUG_HOST);
                Utils.log("host: " + host);
                // The presence of the extra alone turns HTTP on; without it, the stored flag and
                // ApiPrefs.IS_HTTP are left unchanged.
                if (intent.hasExtra("http")) {
                    editor.putBoolean("http", true);
                    ApiPrefs.IS_HTTP = true;
                }
                ApiPrefs.applyDebugHost();
                // rebuild dependencies so they pick up the new host
                JijiApp.app().initDaggerAppComponent();
            } else {
                Utils.log("host: null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            boolean flagsDisabled = intent.hasExtra("disable_flags");
            Utils.log("flags_disabled: " + flagsDisabled);
            // Written on every call, so an intent without the extra stores false.
            editor.putBoolean("disable_flags", flagsDisabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    if (!key.equals("host") && !key.equals("flags_enabled") && !key.equals("http")) {
                        try {
                            // A key with a null value throws here and is skipped on its own
                            // without ending the loop.
                            Utils.log(key + "=" + extras.get(key).toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();
    }

    public static void allowUntrustedHttpsCertificatesForRequests() {
        try {
            try {
                // Passing null key and trust managers makes the context use the platform defaults,
                // and the resulting factory becomes the process-wide default for
                // HttpsURLConnection.
                SSLContext sslContext = SSLContext.getInstance("SSL");
                sslContext.init(null, null, new SecureRandom());
                HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
            } catch (Exception e) {
                e.printStackTrace();
                // fall back to TLS when the SSL context is unavailable
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, null, new SecureRandom());
                HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
            }
        } catch (Exception e) {
            // If the TLS fallback also fails, the error is only printed and the previous default
            // factory stays in place.
            e.printStackTrace();
        }
    }

    public static void printKeyHashes(Context context) {
    }

    public static void startMeasureTime() {
    }

    public static void logMethodCall(String tag) {
    }

    public static void endMeasureTime(String tag) {
    }

    public static void printStackTrace() {
    }

}
