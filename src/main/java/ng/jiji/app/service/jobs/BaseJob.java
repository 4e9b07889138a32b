package ng.jiji.app.service.jobs;

import android.content.Context;

/**
 * Work that a service runs on its executor.
 */
public abstract class BaseJob implements Runnable {

    protected final Context appContext;

    public BaseJob(Context context) {
        this.appContext = context.getApplicationContext();
    }
}
