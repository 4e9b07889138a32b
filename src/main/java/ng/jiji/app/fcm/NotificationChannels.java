/*
 * Creates Android notification channels on demand and hands out builders bound to them.
 * createNotificationBuilder calls ensureChannelCreated before making the builder, so a
 * notification built here never targets a channel that is missing. Each channel's id, title and
 * importance come from the Channel enum, and only the silent and progress channels have sound and
 * vibration switched off.
 */
package ng.jiji.app.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * The notification channels of the app; each builder is made for its channel, which is created
 * on first use.
 */
public final class NotificationChannels {

    public enum Channel {
        /**
         * The title is the name users see in system settings. The id is what the system stores and
         * matches on.
         */
        DEFAULT("default", "Notifications", NotificationManager.IMPORTANCE_DEFAULT),
        SILENT("silent", "Silent notifications", NotificationManager.IMPORTANCE_LOW),
        /**
         * The stored id is "messages", not the constant's name, so renaming the constant keeps the
         * existing channel.
         */
        IMPORTANT_SOUND("messages", "Messages", NotificationManager.IMPORTANCE_HIGH),
        PROGRESS("progress", "Uploads", NotificationManager.IMPORTANCE_LOW);

        public final String id;
        final String title;
        final int importance;

        Channel(String id, String title, int importance) {
            this.id = id;
            this.title = title;
            this.importance = importance;
        }

        public String getId() {
            return id;
        }
    }

    private NotificationChannels() {}

    public static void ensureChannelCreated(Context context, Channel channel) {
        // Channels exist only from API 26; on older systems NotificationCompat ignores the
        // builder's channel id.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // An existing channel is left as is. Android keeps a channel's importance and sound once
        // created, so editing an enum entry does not change it on devices that already have it.
        if (manager != null && manager.getNotificationChannel(channel.id) == null) {
            final NotificationChannel notificationChannel = new NotificationChannel(channel.id, channel.title, channel.importance);
            // Silent and progress channels get no sound and no vibration on top of their low
            // importance.
            if (channel == Channel.SILENT || channel == Channel.PROGRESS) {
                notificationChannel.setSound(null, null);
                notificationChannel.enableVibration(false);
            }
            manager.createNotificationChannel(notificationChannel);
        }
    }

    public static NotificationCompat.Builder createNotificationBuilder(Context context, Channel channel) {
        // Creating the channel first is required, because on API 26+ a notification posted to an
        // unknown channel is not shown.
        ensureChannelCreated(context, channel);
        return new NotificationCompat.Builder(context, channel.id);
    }
}
