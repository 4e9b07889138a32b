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

import java.util.Map;

import ng.jiji.app.service.JijiService;
import ng.jiji.app.service.jobs.JobCheckNewMessages;
import ng.jiji.utils.images.FileCache;

/**
 * Receives the FCM data messages: a chat message makes the app check its chats; anything else is
 * shown as a notification built from the payload (ad slider, two icons or plain text).
 */
public class FcmListenerService extends FirebaseMessagingService {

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
        if (fcm == null || fcm.isEmpty()) {
            return;
        }
        final Context context = getApplicationContext();
        if ("chat".equals(fcm.get("type"))) {
            final String link = fcm.get("link");
            new JobCheckNewMessages(context, link != null ? Uri.parse(link) : null, null).run();
            return;
        }

        int id = NOTIFICATION_ID_DEFAULT;
        NotificationCompat.Builder builder = null;
        if (fcm.containsKey("content") || fcm.containsKey("preview_content")) {
            builder = NotificationUtils.createSliderNotificationForExtra(context, fcm);
            id = NOTIFICATION_ID_ADS;
        }
        if (builder == null && fcm.containsKey("avatar_url")) {
            builder = NotificationUtils.createTwoIconsCustomNotification(context, fcm, fcm.get("big_img_url"), fcm.get("avatar_url"));
        }
        if (builder == null) {
            builder = NotificationUtils.createNotificationForExtra(context, fcm, new FileCache(context));
        }
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (builder != null && manager != null) {
            manager.notify(id, builder.build());
        }
    }

    /** A dismissed notification is reported to JijiService, which tracks it. */
    public static void handleNotificationDismiss(Context context, NotificationCompat.Builder builder) {
        final Context appContext = context.getApplicationContext();
        final Intent intent = new Intent(appContext, JijiService.class);
        intent.putExtra(NotificationUtils.REQUEST_CODE, JijiService.ACTION_DISMISS);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        builder.setDeleteIntent(PendingIntent.getService(appContext, 121, intent, flags));
    }
}
