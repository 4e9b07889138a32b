/*
 * Handles Firebase Cloud Messaging events. A new push token is passed to UtilGCM, and each data
 * message becomes either a chat check or one posted notification. onMessageReceived picks the
 * first matching builder: a typed custom layout (renew, search, recommended, similar,
 * cv_to_my_ads), then a slider when content is present, then a two-icon layout when an avatar URL
 * is given, then a plain notification. Non-custom notifications get a tap intent carrying the
 * whole payload. The static handleNotificationDismiss attaches a delete intent that reports the
 * dismissal to JijiService.
 */
package ng.jiji.app.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ng.jiji.app.JijiActivity;
import ng.jiji.app.managers.Parsers;
import ng.jiji.app.service.JijiService;
import ng.jiji.app.service.jobs.JobCheckNewMessages;
import ng.jiji.bl_entities.ad.AdItem;
import ng.jiji.utils.images.FileCache;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives the FCM data messages: a chat message makes the app check its chats; an ad to renew, new
 * ads of a search, recommended or similar ads and the views of the user's CV come with what their
 * notifications show (the keys their buttons carry: "ad", "ads", "found", "search", "key",
 * "post_data"); anything else is shown as a notification built from the payload (ad slider, two
 * icons or plain text), whose tap opens the main screen with the payload's action and extras (link,
 * content...).
 */
public class FcmListenerService extends FirebaseMessagingService {

    /**
     * Notification ids. Custom ad types and sliders share 1001, renew uses 1002 and the rest use
     * 1003, so a newer notification of the same kind replaces the one shown.
     */
    public static final int NOTIFICATION_ID_ADS = 1001;
    public static final int NOTIFICATION_ID_RENEW = 1002;
    public static final int NOTIFICATION_ID_DEFAULT = 1003;

    @Override
    public void onNewToken(String token) {
        UtilGCM.storeRegistrationId(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        final Map<String, String> fcm = message.getData();
        // A message whose data map is null or empty posts nothing.
        if (fcm == null || fcm.isEmpty()) {
            return;
        }
        final Context context = getApplicationContext();
        if ("chat".equals(fcm.get("type"))) {
            final String link = fcm.get("link");
            // Chat messages never post a notification here. JobCheckNewMessages runs directly on
            // this thread, with the link parsed to a Uri, or null when the payload has none.
            new JobCheckNewMessages(context, link != null ? Uri.parse(link) : null, null).run();
            return;
        }

        // This is the default id; the custom branch and the slider branch overwrite it.
        int id = NOTIFICATION_ID_DEFAULT;
        NotificationCompat.Builder builder = null;
        final String type = fcm.get("type");
        // These five types fill their own layout. The !custom check below sets no content intent
        // for them, so their taps rely on what NotificationUtils sets.
        final boolean custom = "renew".equals(type) || "search".equals(type) || "recommended".equals(type) || "similar".equals(type) || "cv_to_my_ads".equals(type);
        if (custom) {
            builder = NotificationUtils.createEmptyNotification(context, false, null);
            id = "renew".equals(type) ? NOTIFICATION_ID_RENEW : NOTIFICATION_ID_ADS;
            try {
                // A missing "ads" key parses as an empty array, giving an empty ad list and,
                // without "found", a count of 0.
                final JSONArray items = new JSONArray(fcm.containsKey("ads") ? fcm.get("ads") : "[]");
                final List<AdItem> ads = Parsers.forAdList().parseList(items, new ArrayList<>());
                // Example: "ads" holds 3 items and "found" is "120", so found is 120. Without
                // "found" it would be 3.
                final int found = fcm.containsKey("found") ? Integer.parseInt(fcm.get("found")) : items.length();
                switch (type) {
                    case "renew":
                        // Renew reads its single ad from "ad" rather than the list, so malformed
                        // JSON there throws into the catch below.
                        NotificationUtils.createRenewNotificationCustom(context, builder, Parsers.forAdItem().parseItem(new JSONObject(fcm.get("ad"))));
                        break;
                    case "search":
                        NotificationUtils.createSearchResultsNotificationCustom(context, builder, ads, found, fcm.get("search"));
                        break;
                    case "recommended":
                        // Integer.parseInt throws NumberFormatException for a missing or
                        // non-numeric "key"; like any failure in this block, that ends the method
                        // without a notification.
                        NotificationUtils.createRecommendedNotificationCustom(context, builder, ads, found, Integer.parseInt(fcm.get("key")));
                        break;
                    case "similar":
                        NotificationUtils.createSimilarsNotificationCustom(context, builder, ads, found, new JSONObject(fcm.get("post_data")));
                        break;
                    default:
                        // Only cv_to_my_ads can reach the default case. Its items are parsed with
                        // the contact-views list parser instead of as ads.
                        NotificationUtils.createCvToMyAdsNotificationCustom(context, builder, Parsers.forAdContactViewsList().parseList(items, new ArrayList<>()), found);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // Only non-custom types can still lack a builder here. A payload with content or
        // preview_content gets the slider layout and the ads id.
        if (builder == null && (fcm.containsKey("content") || fcm.containsKey("preview_content"))) {
            builder = NotificationUtils.createSliderNotificationForExtra(context, fcm);
            id = NOTIFICATION_ID_ADS;
        }
        // Otherwise an avatar URL selects the two-icon layout, keeping the default id; big_img_url
        // is passed as is and may be null.
        if (builder == null && fcm.containsKey("avatar_url")) {
            builder = NotificationUtils.createTwoIconsCustomNotification(context, fcm, fcm.get("big_img_url"), fcm.get("avatar_url"));
        }
        if (builder == null) {
            // This is the fallback for any remaining payload; it gets a FileCache built on this
            // context.
            builder = NotificationUtils.createNotificationForExtra(context, fcm, new FileCache(context));
        }
        if (!custom) {
            // The intent's action is the payload's "action", which is null when absent. Every
            // payload entry is copied as a string extra, so JijiActivity receives link, content
            // and the rest.
            final Intent open = new Intent(fcm.get("action"), null, context, JijiActivity.class);
            for (Map.Entry<String, String> e : fcm.entrySet()) {
                open.putExtra(e.getKey(), e.getValue());
            }
            // NEW_TASK is required to start an activity from a service context. CLEAR_TOP removes
            // any activities above an existing JijiActivity.
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The notification id doubles as the request code. With FLAG_UPDATE_CURRENT, a later
            // payload with the same id replaces the extras of the earlier pending intent.
            // FLAG_IMMUTABLE is added only from API 23, where it exists.
            builder.setContentIntent(PendingIntent.getActivity(context, id, open,
                    PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0)));
        }
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService can return null, in which case nothing is posted.
        if (builder != null && manager != null) {
            manager.notify(id, builder.build());
        }
    }

    /** A dismissed notification is reported to JijiService, which tracks it. */
    public static void handleNotificationDismiss(Context context, NotificationCompat.Builder builder) {
        // The service intent is built on the application context, not the caller's.
        final Context appContext = context.getApplicationContext();
        final Intent intent = new Intent(appContext, JijiService.class);
        // JijiService receives ACTION_DISMISS under the REQUEST_CODE extra.
        intent.putExtra(NotificationUtils.REQUEST_CODE, JijiService.ACTION_DISMISS);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // The request code 121 and the intent never vary, so every builder passed here shares one
        // delete PendingIntent.
        builder.setDeleteIntent(PendingIntent.getService(appContext, 121, intent, flags));
    }
}
