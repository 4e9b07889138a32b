/*
 * Keeps the FCM push token in the private "gcm" preferences and makes sure the backend receives
 * it. Tokens from getToken or onNewToken go through storeRegistrationId. That saves the token,
 * gives it to the device-id provider and calls sendIfNeeded. sendIfNeeded compares the token with
 * the last one the backend confirmed and marks it sent only after a successful response, so a
 * failed send is retried on a later call. dropRegistrationId clears both stored tokens and deletes
 * the FCM token.
 */
package ng.jiji.app.fcm;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.UUID;

import ng.jiji.app.JijiApp;

/**
 * The FCM registration: gets the push token, keeps it, and sends it to the backend once per
 * token.
 */
public final class UtilGCM {

    private static final String PREFS = "gcm";
    private static final String KEY_REG_ID = "registration_id";
    /**
     * The last token the backend accepted; comparing against it stops the same token being sent
     * twice.
     */
    private static final String KEY_SENT_REG_ID = "sent_registration_id";
    /**
     * A random id created on first send and reused for every later send until these preferences
     * are cleared.
     */
    private static final String KEY_UUID = "uuid";
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    private UtilGCM() {}

    private static SharedPreferences prefs() {
        return JijiApp.app().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getRegistrationId() {
        // Returns an empty string, not null, when no token is stored.
        return prefs().getString(KEY_REG_ID, "");
    }

    public static void dropRegistrationId() {
        // Clearing the sent marker too means the next token, even an identical one, is sent again.
        prefs().edit().remove(KEY_REG_ID).remove(KEY_SENT_REG_ID).apply();
        try {
            // deleteToken runs asynchronously, so this catch only covers failures thrown while
            // starting it.
            FirebaseMessaging.getInstance().deleteToken();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks FCM for the token (when Play Services are there) and sends it if it is new to the
     * backend.
     */
    public static void ensureFCMRegisteredAndSentToBackend() {
        final String known = getRegistrationId();
        // A stored but unconfirmed token is resent even when Play Services are unavailable.
        if (!known.isEmpty()) {
            sendIfNeeded(known);
        }
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(JijiApp.app()) != ConnectionResult.SUCCESS) {
            return;
        }
        try {
            // The listener runs only on success; a failed token request is dropped until the next
            // call.
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(UtilGCM::storeRegistrationId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A new token (FcmListenerService.onNewToken or getToken). */
    static void storeRegistrationId(String token) {
        // Null or empty tokens are ignored so they never overwrite a stored one.
        if (token == null || token.isEmpty()) {
            return;
        }
        prefs().edit().putString(KEY_REG_ID, token).apply();
        JijiApp.app().getDeviceIDProvider().savePushToken(token);
        sendIfNeeded(token);
    }

    private static void sendIfNeeded(String token) {
        final SharedPreferences prefs = prefs();
        // This exact token is already confirmed by the backend, so nothing is sent.
        if (token.equals(prefs.getString(KEY_SENT_REG_ID, null))) {
            return;
        }
        String uuid = prefs.getString(KEY_UUID, null);
        // The uuid is created lazily on first send and stored before the request, so retries reuse
        // it.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UUID, uuid).apply();
        }
        // The sent marker is written only on a successful response, so the next call or new token
        // retries after a failure. Two calls made before a reply can both send.
        JijiApp.app().getApi().sendTokenToBackend(token, uuid, response -> {
            if (response.isSuccess()) {
                prefs().edit().putString(KEY_SENT_REG_ID, token).apply();
            }
        });
    }

    /** Shows Google's dialog when Play Services are missing or outdated and the user can fix it. */
    public static void resolvePlayServicesErrors(Activity activity) {
        final GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        final int result = availability.isGooglePlayServicesAvailable(activity);
        // The dialog appears only for errors the user can resolve; other errors are left alone.
        // Request code 9000 comes back to the activity's result handler.
        if (result != ConnectionResult.SUCCESS && availability.isUserResolvableError(result)) {
            availability.getErrorDialog(activity, result, PLAY_SERVICES_RESOLUTION_REQUEST).show();
        }
    }
}
