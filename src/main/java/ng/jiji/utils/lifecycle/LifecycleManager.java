/*
 * Keeps a counter of started activities and a flag for a pending configuration change; both are
 * updated only in the start and stop callbacks, and the other lifecycle callbacks do nothing.
 * isAppInForeground reads the counter directly.
 */
package ng.jiji.utils.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registered with Application.registerActivityLifecycleCallbacks, it counts started activities
 * and tells its callbacks when the first one starts (foreground) and the last one stops
 * (background). A configuration change (stop and start of a recreated activity) is no switch.
 */
public class LifecycleManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Copy-on-write, so a listener can add or remove listeners while being notified without a
     * ConcurrentModificationException.
     */
    private final List<ILifecycleCallbacks> callbacks = new CopyOnWriteArrayList<>();
    private int startedActivities = 0;
    private boolean changingConfigurations = false;

    public void addCallbacks(ILifecycleCallbacks listener) {
        if (!callbacks.contains(listener)) callbacks.add(listener);
    }

    public void removeCallbacks(ILifecycleCallbacks listener) {
        callbacks.remove(listener);
    }

    public boolean isAppInForeground() {
        return startedActivities > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old count, so only the step from 0 to 1 can fire, and
        // not when it ends a configuration change.
        if (startedActivities++ == 0 && !changingConfigurations) {
            for (ILifecycleCallbacks listener : callbacks) listener.onAppForeground();
        }
        changingConfigurations = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The > 0 check keeps a stop without a matching start from pushing the count below zero.
        if (startedActivities > 0 && --startedActivities == 0) {
            // Example: rotating the only activity stops it, taking the count from 1 to 0 with this
            // flag true, so no background event fires. Its recreated copy then starts from 0 with
            // the flag set, so no foreground event fires either.
            changingConfigurations = activity.isChangingConfigurations();
            if (!changingConfigurations) {
                for (ILifecycleCallbacks listener : callbacks) listener.onAppBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
