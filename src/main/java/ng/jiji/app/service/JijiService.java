/*
 * Handles two kinds of input. Bound-client messages arrive on the main looper through messenger
 * and keep a polling loop alive, while started intents are dispatched in onStartCommand by their
 * request-code extra. Message checks, ad parsing, renew actions and notification building are
 * handed to the single executor inherited from BaseService, and check results come back to the
 * main looper through roomsHandler. The clients map and the pending check are main-thread state:
 * unbinding clears both, and destruction cancels the check. Each executor use is skipped once
 * executorService is null after onDestroy.
 */
package ng.jiji.app.service;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.SparseArray;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ng.jiji.analytics.events.Event;
import ng.jiji.app.JijiApp;
import ng.jiji.app.fcm.FcmListenerService;
import ng.jiji.app.fcm.NotificationUtils;
import ng.jiji.app.managers.Parsers;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.pages.chat.entities.ChatRoom;
import ng.jiji.app.service.jobs.JobCheckNewMessages;
import ng.jiji.app.service.jobs.JobRenewNotificationAction;
import ng.jiji.app.service.jobs.RenewNotificationJob;
import ng.jiji.bl_entities.ad.AdItem;
import ng.jiji.bl_entities.ad.parsers.IItemStream;

import org.json.JSONObject;

/**
 * Background work of the app.
 * Bound by the started activities (BaseServiceActivity): they register a reply messenger
 * (what 1, arg1 = activity id; what 2 unregisters it) and, while any is registered, new chat
 * messages are polled (JobCheckNewMessages) and pushed to them as what 4 with the rooms; when no
 * activity takes them, they become notifications.
 * Started from notification buttons (extra NotificationUtils.REQUEST_CODE): renew or close an
 * advert, and move the ad sliders of the ad notifications; and by JobsManager's alarm to check
 * for new messages.
 */
public class JijiService extends BaseService {

    public static final String ACTION_CHECK_MESSAGES = "ng.jiji.app.ACTION_CHECK_MESSAGES";
    public static final String ACTION_DISMISS = "ng.jiji.app.ACTION_DISMISS";

    /**
     * roomsHandler accepts MSG_NEW_CHAT_MESSAGES, and deliverRooms sends the same code on to each
     * client.
     */
    public static final int MSG_REGISTER = 1;
    public static final int MSG_UNREGISTER = 2;
    public static final int MSG_NEW_CHAT_MESSAGES = 4;

    /**
     * Delay between checks of the in-app polling loop, 60 000 ms; it applies only while clients is
     * non-empty.
     */
    static final long CHECK_MESSAGES_PERIOD_MS = 60 * 1000;

    /**
     * A failed HTTP call inside a job.
     */
    public static class HttpException extends Exception {
        public final int statusCode;

        /**
         * Keeps the numeric status for callers to branch on; the message reads, for example, "HTTP
         * 404".
         */
        public HttpException(int statusCode) {
            super("HTTP " + statusCode);
            this.statusCode = statusCode;
        }
    }

    /**
     * Reply messengers keyed by the activity id taken from arg1; registering the same id again
     * replaces the earlier messenger instead of adding a second one.
     */
    private final SparseArray<Messenger> clients = new SparseArray<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Messages from the bound activities. */
    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REGISTER:
                    // A register message without replyTo is ignored. A valid one starts or
                    // restarts polling at once, because scheduling with delay 0 first cancels any
                    // pending check.
                    if (msg.replyTo != null) {
                        clients.put(msg.arg1, msg.replyTo);
                        scheduleMessagesCheck(0);
                    }
                    break;
                case MSG_UNREGISTER:
                    // Removing an unknown id does nothing; polling ends by itself at its next run
                    // once the map is empty.
                    clients.remove(msg.arg1);
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    });

    /** New chat rooms found by JobCheckNewMessages, passed on to the registered activities. */
    private final Handler roomsHandler = new Handler(Looper.getMainLooper()) {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            if (msg.what == MSG_NEW_CHAT_MESSAGES && msg.obj instanceof List) {
                deliverRooms((List<ChatRoom>) msg.obj);
            }
        }
    };

    private final Runnable checkMessagesRunnable = new Runnable() {
        @Override
        public void run() {
            // Returning without rescheduling is what ends polling after the last activity
            // unregisters; a later MSG_REGISTER starts it again.
            if (clients.size() == 0) {
                return;
            }
            // The job reports through roomsHandler, so results reach deliverRooms on the main
            // thread. The next check is queued at once and does not wait for this job to finish.
            runCheckMessages(roomsHandler);
            scheduleMessagesCheck(CHECK_MESSAGES_PERIOD_MS);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // onUnbind runs once every client has unbound, so all registrations and the pending check
        // are dropped even when an activity never sent MSG_UNREGISTER.
        clients.clear();
        mainHandler.removeCallbacks(checkMessagesRunnable);
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        mainHandler.removeCallbacks(checkMessagesRunnable);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Intents without the request-code extra, including the null intent of a restart, fall
        // through to BaseService.
        final String requestCode = intent != null ? intent.getStringExtra(NotificationUtils.REQUEST_CODE) : null;
        if (requestCode == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        switch (requestCode) {
            case ACTION_CHECK_MESSAGES:
                // no handler: what is found goes straight to notifications
                runCheckMessages(null);
                break;
            case ACTION_DISMISS:
                JijiApp.app().getEventsManager().log(new Event.SimpleTagEvent("notification", "push", "dismiss"));
                break;
            // the renew notification asks whether the ad is sold: "Yes" closes it, "No" renews it
            case "ng.jiji.app.ACTION_BUTTON4":
                renewAction(intent, JobRenewNotificationAction.Action.CLOSE, "close");
                break;
            case "ng.jiji.app.ACTION_BUTTON5":
                renewAction(intent, JobRenewNotificationAction.Action.RENEW, "renew");
                break;
            // Each slide button pairs a notification type with a direction. Buttons 0, 2 and 6 and
            // ACTION_LEFT step back, while 1, 3 and 7 and ACTION_RIGHT step forward. slideAds
            // reuses requestCode to choose which notification to rebuild.
            case "ng.jiji.app.ACTION_BUTTON0":
            case "ng.jiji.app.ACTION_BUTTON2":
            case "ng.jiji.app.ACTION_BUTTON6":
            case "ng.jiji.app.ACTION_LEFT":
                slideAds(intent, requestCode, false);
                break;
            case "ng.jiji.app.ACTION_BUTTON1":
            case "ng.jiji.app.ACTION_BUTTON3":
            case "ng.jiji.app.ACTION_BUTTON7":
            case "ng.jiji.app.ACTION_RIGHT":
                slideAds(intent, requestCode, true);
                break;
            default:
                break;
        }
        return START_NOT_STICKY;
    }

    private void scheduleMessagesCheck(long delay) {
        // Removing before posting keeps at most one check pending, so repeated registrations
        // cannot stack parallel loops.
        mainHandler.removeCallbacks(checkMessagesRunnable);
        mainHandler.postDelayed(checkMessagesRunnable, delay);
    }

    private void runCheckMessages(Handler handler) {
        // Skipped after onDestroy, and when ProfileManager has no profile, so neither the loop nor
        // the alarm starts a check without a profile.
        if (executorService == null || !ProfileManager.instance.hasProfile()) {
            return;
        }
        executorService.execute(new JobCheckNewMessages(getApplicationContext(), null, handler));
    }

    private void deliverRooms(List<ChatRoom> rooms) {
        boolean delivered = false;
        // Iterating backwards keeps removeAt(i) from shifting the entries still to be visited. One
        // successful send is enough to set delivered.
        for (int i = clients.size() - 1; i >= 0; i--) {
            try {
                clients.valueAt(i).send(Message.obtain(null, MSG_NEW_CHAT_MESSAGES, rooms));
                delivered = true;
            } catch (RemoteException e) {
                // the activity is gone
                clients.removeAt(i);
            }
        }
        // Example: two registered clients both throw RemoteException. Both are removed, delivered
        // stays false, and the rooms become notifications on the executor instead.
        if (!delivered && executorService != null) {
            final Context context = getApplicationContext();
            executorService.execute(() -> JobCheckNewMessages.notifyUnreadMessages(
                    context,
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE),
                    false,
                    rooms,
                    null));
        }
    }

    private void renewAction(Intent intent, JobRenewNotificationAction.Action action, String event) {
        // The renew notification is cancelled first, before the job runs, so it disappears
        // whatever the job's outcome.
        cancelNotification(FcmListenerService.NOTIFICATION_ID_RENEW);
        RenewNotificationJob.trackEvent(event);
        if (executorService != null) {
            executorService.execute(new JobRenewNotificationAction(getApplicationContext(), intent.getStringExtra("ad"), action));
        }
    }

    private void cancelNotification(int id) {
        final NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(id);
        }
    }

    /**
     * Shows the next (forward) or previous ad of an ad notification: the ads are rotated and the
     * notification is built again from them under the same id.
     */
    private void slideAds(Intent intent, String requestCode, boolean forward) {
        // Each element is one ad as JSON text; all ads travel in the intent, and the service keeps
        // none of them.
        final String[] serializedAds = intent.getStringArrayExtra("ads");
        if (serializedAds == null || serializedAds.length == 0 || executorService == null) {
            return;
        }
        final Context context = getApplicationContext();
        executorService.execute(() -> {
            try {
                final IItemStream<AdItem> parser = Parsers.forAdItem();
                final List<AdItem> ads = new ArrayList<>();
                for (String ad : serializedAds) {
                    ads.add(parser.parseItem(new JSONObject(ad)));
                }
                // Rotating by -1 moves the first ad to the end: [A, B, C] becomes [B, C, A].
                // Rotating by 1 turns it into [C, A, B].
                Collections.rotate(ads, forward ? -1 : 1);

                // Without a "found" extra, the count defaults to the number of ads.
                final int found = intent.getIntExtra("found", ads.size());
                final NotificationCompat.Builder builder = NotificationUtils.createEmptyNotification(context, true, null);
                switch (requestCode) {
                    case "ng.jiji.app.ACTION_BUTTON0":
                    case "ng.jiji.app.ACTION_BUTTON1":
                        NotificationUtils.createRecommendedNotificationCustom(context, builder, ads, found, intent.getIntExtra("key", -1));
                        break;
                    case "ng.jiji.app.ACTION_BUTTON2":
                    case "ng.jiji.app.ACTION_BUTTON3":
                        NotificationUtils.createSearchResultsNotificationCustom(context, builder, ads, found, intent.getStringExtra("search"));
                        break;
                    case "ng.jiji.app.ACTION_BUTTON6":
                    case "ng.jiji.app.ACTION_BUTTON7":
                        NotificationUtils.createSimilarsNotificationCustom(context, builder, ads, found, new JSONObject(intent.getStringExtra("post_data")));
                        break;
                    default:
                        // ACTION_LEFT and ACTION_RIGHT rebuild a generic slider from the original
                        // notification bundle. Without that bundle nothing is posted, and the
                        // shown notification stays as it was.
                        final Bundle notification = intent.getBundleExtra(NotificationUtils.PARAM_NOTIFICATION);
                        if (notification == null) {
                            return;
                        }
                        NotificationUtils.setNotificationStyleSlider(context, builder, ads, notification);
                        break;
                }
                final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (manager != null) {
                    // Posting under the same id replaces the shown ad notification instead of
                    // adding another.
                    manager.notify(FcmListenerService.NOTIFICATION_ID_ADS, builder.build());
                }
            } catch (Exception e) {
                // A parse or build failure, such as malformed ad JSON, is only printed, and the
                // current notification stays unchanged.
                e.printStackTrace();
            }
        });
    }
}
