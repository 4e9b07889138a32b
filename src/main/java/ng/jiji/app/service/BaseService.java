/*
 * Gives each subclass its own executor, created in onCreate and stopped with shutdownNow in
 * onDestroy. shutdownNow interrupts running work and drops queued work. Subclasses may override
 * createExecutorService and must null-check executorService once the service is destroyed.
 */
package ng.jiji.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Service that runs its work on its own executor, shut down with the service.
 */
public abstract class BaseService extends Service {

    protected ExecutorService executorService;

    protected ExecutorService createExecutorService() {
        return Executors.newSingleThreadExecutor();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        executorService = createExecutorService();
    }

    @Override
    public void onDestroy() {
        if (executorService != null) {
            executorService.shutdownNow();
            executorService = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_NOT_STICKY, the system does not recreate the service after its process is
        // killed unless new start requests are pending.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
