/*
 * Creates threads named No.1, No.2 and so on from a shared counter. Each thread gets a handler
 * that logs its name and the message of any uncaught exception.
 */
package app.http;

import android.util.Log;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {

    private final AtomicInteger threadNumber = new AtomicInteger(1);
    private final String prefix;

    public NamedThreadFactory() {
        prefix = "No.";
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // getAndIncrement keeps names unique when several threads are created at once.
        String name = prefix + threadNumber.getAndIncrement();
        Thread thread = new Thread(runnable);
        thread.setName(name);
        thread.setUncaughtExceptionHandler((thread1, throwable) ->
                logUncaughtException(thread1, throwable));
        return thread;
    }

    private static void logUncaughtException(Thread thread, Throwable throwable) {
        Log.e("DefaultThreadFactory", "Running task appeared exception! " +
                "Thread [" + thread.getName() + "], " +
                "because [" + throwable.getMessage() + "]");
    }
}
