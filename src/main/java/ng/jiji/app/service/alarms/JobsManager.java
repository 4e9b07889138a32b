/*
 * Turns the signed-in state into an alarm. scheduleProfileDependantJobs arms an inexact repeating
 * alarm that starts JijiService with the check-messages request code, or cancels that alarm when
 * no valid user is given. Both branches build the same PendingIntent, which lets cancel match the
 * alarm set earlier.
 */
package ng.jiji.app.service.alarms;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import javax.inject.Inject;
import javax.inject.Singleton;

import ng.jiji.app.fcm.NotificationUtils;
import ng.jiji.app.model.Profile;
import ng.jiji.app.service.JijiService;

/**
 * Schedules the background jobs that only make sense for a signed-in user: the periodic check
 * for new chat messages (run by JijiService) while the app is not in front.
 */
@Singleton
public class JobsManager {

    static final long CHECK_MESSAGES_INTERVAL = AlarmManager.INTERVAL_HALF_HOUR;

    private final Context appContext;

    @Inject
    public JobsManager(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public void scheduleProfileDependantJobs(Profile profile) {
        final AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        final PendingIntent checkMessages = checkMessagesIntent();
        // A null profile, or a user id of zero or below, counts as signed out. The first run comes
        // one interval from now, not at once, on the elapsed-realtime clock, which does not wake
        // the device.
        if (profile != null && profile.getUserId() > 0) {
            alarmManager.setInexactRepeating(
                    AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime() + CHECK_MESSAGES_INTERVAL,
                    CHECK_MESSAGES_INTERVAL,
                    checkMessages);
        } else {
            alarmManager.cancel(checkMessages);
        }
    }

    private PendingIntent checkMessagesIntent() {
        final Intent intent = new Intent(appContext, JijiService.class);
        intent.putExtra(NotificationUtils.REQUEST_CODE, JijiService.ACTION_CHECK_MESSAGES);
        // FLAG_UPDATE_CURRENT refreshes the extras of a matching existing intent. FLAG_IMMUTABLE
        // exists only from API 23, which is why the version is checked.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getService(appContext, 120, intent, flags);
    }
}
