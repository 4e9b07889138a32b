/*
 * Reads and writes the device's identity in a private "device_info" preferences file.
 * getDeviceData asks getDeviceID, getDeviceAdvertisingId and getPushToken in that order, then adds
 * build, screen and locale values. A call on the main thread with no cached advertising id
 * therefore sends no "adid". clearCache removes only the cached advertising id, so the next
 * background call asks Play services again. emulatorRating and isNetworkAvailable are static and
 * use no stored state.
 */
package ng.jiji.app.config.identity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The device's ids, kept in the "device_info" preferences: an install id made on first use, the
 * advertising id (read from Play services off the main thread) and the push token (saved by the
 * push service when it gets one).
 */
@Singleton
public class DeviceInfoPrefs implements IDeviceDataProvider {

    private static final String DEVICE_ID = "device_id";
    private static final String ADVERTISING_ID = "advertising_id";
    private static final String PUSH_TOKEN = "push_token";

    private final Context context;
    private final SharedPreferences prefs;

    @Inject
    public DeviceInfoPrefs(Context context) {
        // Keeps the application context when there is one, so this singleton does not hold a
        // short-lived Context such as an Activity. Otherwise it keeps the Context it was given.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences("device_info", Context.MODE_PRIVATE);
    }

    /**
     * synchronized so that two first calls cannot each create a UUID and save different ids.
     * apply() updates the in-memory copy at once, so the next read sees the id.
     */
    @Override
    public synchronized String getDeviceID() {
        String id = prefs.getString(DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(DEVICE_ID, id).apply();
        }
        return id;
    }

    /**
     * The advertising id read before, without asking Play services.
     */
    public String getCachedAdvertisingId() {
        return prefs.getString(ADVERTISING_ID, null);
    }

    @Override
    public String getDeviceAdvertisingId() {
        String id = getCachedAdvertisingId();
        // On the main thread a missing id stays null and Play services is not called, because
        // getAdvertisingIdInfo blocks. A later call from a worker thread fills the cache.
        if (id == null && Looper.myLooper() != Looper.getMainLooper()) {
            try {
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                // When the user limits ad tracking nothing is cached and null is returned, so each
                // later background call asks Play services again.
                if (info != null && !info.isLimitAdTrackingEnabled()) {
                    id = info.getId();
                    prefs.edit().putString(ADVERTISING_ID, id).apply();
                }
            } catch (Exception e) {
                // Play services missing or unreachable: no advertising id.
            }
        }
        return id;
    }

    @Override
    public String getPushToken() {
        return prefs.getString(PUSH_TOKEN, null);
    }

    public void savePushToken(String token) {
        prefs.edit().putString(PUSH_TOKEN, token).apply();
    }

    @Override
    public void clearCache() {
        // The device id and push token stay. Only the advertising id is read afresh on the next
        // request.
        prefs.edit().remove(ADVERTISING_ID).apply();
    }

    @Override
    public Map<String, String> getDeviceData() {
        // LinkedHashMap keeps insertion order, so entries come out in the order they are put here.
        // "adid" and "push_token" are present only when known.
        Map<String, String> data = new LinkedHashMap<>();
        data.put("device_id", getDeviceID());
        String adid = getDeviceAdvertisingId();
        if (adid != null) data.put("adid", adid);
        String token = getPushToken();
        if (token != null) data.put("push_token", token);
        data.put("manufacturer", Build.MANUFACTURER);
        data.put("model", Build.MODEL);
        data.put("os_version", Build.VERSION.RELEASE);
        data.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Written as width x height in pixels, for example "1080x2340".
        data.put("screen", metrics.widthPixels + "x" + metrics.heightPixels);
        data.put("density", String.valueOf(metrics.densityDpi));
        data.put("locale", Locale.getDefault().toString());
        data.put("emulator_rating", String.valueOf(emulatorRating()));
        return data;
    }

    /**
     * How many signs of an emulator the build shows (0 on a real device).
     */
    public static int emulatorRating() {
        // Each of the six checks below adds at most one point, so the result runs from 0 to 6. For
        // example, a fingerprint starting with "generic" plus hardware "ranchu" scores 2.
        int rating = 0;
        if (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")) rating++;
        if (Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")) rating++;
        if (Build.MANUFACTURER.contains("Genymotion")) rating++;
        // Both brand and device must start with "generic" to earn this point; one alone adds
        // nothing.
        if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) rating++;
        if ("goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE)) rating++;
        if (Build.PRODUCT.contains("sdk") || Build.PRODUCT.contains("emulator")) rating++;
        return rating;
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
