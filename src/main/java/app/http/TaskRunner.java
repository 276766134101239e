package app.http;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the shared {@link AppThreadPool} or on the main thread.
 */
public final class TaskRunner {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TaskRunner() {
    }

    public static void execute(Runnable task) {
        AppThreadPool.getInstance().execute(task);
    }

    public static void runInBackground(Runnable task) {
        execute(task);
    }

    public static void async(Runnable task) {
        execute(task);
    }

    /**
     * Queues the task on the main thread, even when called from it.
     */
    public static void post(Runnable task) {
        MAIN.post(task);
    }

    /**
     * Runs at once when already on the main thread, otherwise queues it there.
     */
    public static void runOnMainThread(Runnable task) {
        if (isMainThread()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
