package ng.jiji.utils.threads;

import android.os.Handler;
import android.os.Looper;

public final class Threads {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Threads() {
    }

    /** Posts task to the main thread's queue. */
    public static void runOnUI(Runnable task) {
        MAIN.post(task);
    }

    /** Runs task on a new background thread. */
    public static void runOnNewThread(Runnable task) {
        new Thread(task, "utils-bg").start();
    }
}
