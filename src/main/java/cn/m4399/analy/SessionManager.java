/*
 * Turns activity start and stop callbacks into sessions. The first started activity starts the
 * timers: `foregroundTimer` opens a session if one is pending, and a heartbeat saves the current
 * `elapsedRealtime` to a file every 2 seconds. When the last activity stops, the heartbeat writes
 * one final time and a timeout is scheduled for the session interval. If no activity starts again
 * before it fires, the session ends, and its duration is the last saved alive time minus the saved
 * start time. The start time and an end-complete flag are persisted, so a session that never ended
 * is closed by the next `startSession`. Timer callbacks run on the shared `LooperHandler` thread.
 */
package cn.m4399.analy;

import android.app.Activity;
import android.os.SystemClock;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Session 管理
 */
public class SessionManager {

    /**
     * Backed by a `WeakHashMap`, so an `Activity` that the GC collects drops out of the set even
     * without a stop callback.
     */
    public final Set<Activity> activities = Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * Each tick saves the current uptime as the last-alive time, which `endSession` later uses as
     * the session's end.
     */
    public final HeartbeatTimer heartbeat = new HeartbeatTimer() {
        @Override
        public void onTick() {
            SessionStorage.saveAliveMillis(SystemClock.elapsedRealtime());
        }
    };
    /**
     * The names are inverted: `activate` leads to `onDeactivate`, which starts a session, and the
     * timeout leads to `onActivate`, which ends it.
     */
    public final DelayedSessionTimer foregroundTimer = new DelayedSessionTimer() {
        @Override
        public void onActivate() {
            endSession();
        }

        @Override
        public void onDeactivate() {
            startSession();
        }
    };

    public final SessionListener listener;

    public SessionManager(SessionListener listener) {
        this.listener = listener;
    }

    public abstract static class DelayedSessionTimer {
        /**
         * True means the next `activate` will start a session. It starts true so that the first
         * activity opens one.
         */
        public boolean pending = true;

        public final DelayedTask delayedTask = new DelayedTask() {
            @Override
            public void onTimeout() {
                // Locks are taken timer first, then task, the same order `activate` uses when it
                // calls `delayedTask.cancel()`.
                synchronized (DelayedSessionTimer.this) {
                    synchronized (delayedTask) {
                        // Checked again under the locks because `cancel` may have run after the
                        // task was posted; for example, an activity started just before the
                        // timeout, and the session then continues.
                        if (!delayedTask.scheduled) {
                            return;
                        }
                    }
                    onActivate();
                    // Set after the session ends, so the next `activate` starts a new one.
                    pending = true;
                }
            }
        };

        public void activate() {
            synchronized (this) {
                // Cancelling the timeout keeps the same session when an activity returns in time.
                // With a 30000 ms interval, a stop at 0 and a start at 10000 cancel the timeout,
                // `pending` stays false, and no new session begins.
                delayedTask.cancel();
                if (pending) {
                    onDeactivate();
                    pending = false;
                }
            }
        }

        public void deactivate() {
            synchronized (this) {
                // Marks a session as pending without ending the current one. The next
                // `startSession` then calls `endIfUnfinished`, which closes it.
                pending = true;
                delayedTask.cancel();
            }
        }

        public void scheduleDelayed() {
            delayedTask.schedule();
        }

        public abstract void onActivate();

        public abstract void onDeactivate();
    }

    public abstract static class HeartbeatTimer {

        public boolean running;
        /**
         * Posts to the shared singleton handler, so the heartbeat and the timeouts run on the same
         * looper thread.
         */
        public final LooperHandler handler = LooperHandler.getInstance();
        public final Runnable task = new Runnable() {
            @Override
            public void run() {
                synchronized (HeartbeatTimer.this) {
                    if (!running) {
                        return;
                    }
                    onTick();
                    // The `running` check and the repost happen under the lock, so once `stop`
                    // returns no further tick is posted.
                    handler.postDelayed(this, 2000L);
                }
            }
        };

        public abstract void onTick();

        public void start() {
            synchronized (this) {
                running = true;
                // The immediate tick saves the alive time at once. Removing before posting keeps a
                // second `start` from running two repost chains.
                onTick();
                handler.remove(task);
                handler.post(task);
            }
        }

        public void stop() {
            synchronized (this) {
                if (running) {
                    // The final tick happens only while running, so calling `stop` again, as
                    // `reset` can, does not move the alive time forward.
                    onTick();
                }
                running = false;
                handler.remove(task);
            }
        }
    }

    public abstract static class DelayedTask {

        public final LooperHandler handler = LooperHandler.getInstance();
        public boolean scheduled;
        public final Runnable task = new Runnable() {
            @Override
            public void run() {
                boolean due;
                synchronized (DelayedTask.this) {
                    // `scheduled` is read under this lock, but `onTimeout` is called outside it.
                    // `onTimeout` takes the timer lock and then this one, so calling it while
                    // holding this lock would take the two in the opposite order.
                    due = scheduled;
                }
                if (due) {
                    DelayedTask.this.onTimeout();
                }
            }
        };

        public void schedule() {
            synchronized (this) {
                scheduled = true;
                // Removing first means each new stop restarts the full delay instead of adding a
                // second pending timeout.
                handler.remove(task);
                // The delay comes from the listener that `AnalyticsImpl.init` sets, so it needs
                // that call to have happened first.
                handler.postDelayed(task, AnalyticsSdk.getListener().getSessionInterval());
            }
        }

        public void cancel() {
            synchronized (this) {
                scheduled = false;
                handler.remove(task);
            }
        }

        public abstract void onTimeout();
    }

    public static class SessionStorage {

        public static long getStartTime() {
            // Returns 0 when no start time has been saved yet.
            return SpStore.USER_STORE.getLong("app_start_milliseconds", 0L);
        }

        public static void saveStartTime(long timestamp) {
            SpStore.USER_STORE.putLong("app_start_milliseconds", timestamp);
        }

        public static volatile File aliveFile;

        public static File getAliveFile() {
            // Double-checked locking on the volatile field, so the directory and `File` are set up
            // once even under concurrent calls.
            if (aliveFile == null) {
                synchronized (SessionStorage.class) {
                    if (aliveFile == null) {
                        File dir = new File(AnalyticsSdk.getContext().getFilesDir(), PrefKeys.packagePrefix);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        aliveFile = new File(dir, "app_alive_milliseconds");
                    }
                }
            }

            return aliveFile;
        }

        public static long readAliveMillis() {
            synchronized (SessionStorage.class) {
                File file = getAliveFile();
                if (file.exists()) {
                    try (DataInputStream input = new DataInputStream(new FileInputStream(file))) {
                        // The file holds one 8-byte value written by `writeLong`. A missing file
                        // or one that cannot be read gives 0.
                        return input.readLong();
                    } catch (IOException ignored) { // NOSONAR
                    }
                }
            }

            return 0;
        }

        public static void saveAliveMillis(long milliseconds) {
            synchronized (SessionStorage.class) {
                File file = getAliveFile();
                // `FileOutputStream` truncates the file, so it holds only the latest value. Write
                // errors are ignored.
                try (DataOutputStream output = new DataOutputStream(new FileOutputStream(file))) {
                    output.writeLong(milliseconds);
                } catch (IOException ignored) { // NOSONAR
                }
            }
        }

        public static boolean isEndComplete() {
            // Defaults to true, so on a fresh install `endIfUnfinished` does not end a session
            // that never started.
            return SpStore.USER_STORE.getBoolean("app_end_complete", true);
        }

        public static void saveEndComplete(boolean value) {
            SpStore.USER_STORE.putBoolean("app_end_complete", value);
        }
    }

    public void onActivityStarted(Activity activity) {
        boolean first;
        synchronized (this) {
            activities.add(activity);
            // Only the change from zero activities to one starts the timers. Adding the same
            // activity again leaves the size unchanged.
            first = activities.size() == 1;
        }
        // Outside this lock: the session timeout holds the timer's lock and then takes this one.
        if (first) {
            startTimers();
        }
    }

    public void onActivityStopped(Activity activity) {
        synchronized (this) {
            activities.remove(activity);
            // Timers stop only when the last tracked activity is removed. A stop for an unknown
            // activity on an empty set calls `stopTimers` again.
            if (activities.size() == 0) {
                stopTimers();
            }
        }
    }

    public final void startSession() {
        synchronized (this) {
            // Closes a session whose end was never recorded, for example because the process died
            // before the timeout, using the alive time saved on disk.
            endIfUnfinished();

            // Marked incomplete before the start time is saved, so a crash after this point is
            // caught as an unfinished session the next time.
            SessionStorage.saveEndComplete(false);
            SessionStorage.saveStartTime(SystemClock.elapsedRealtime());
            if (listener != null) {
                listener.onSessionStart();
            }
        }
    }

    public final void endSession() {
        synchronized (this) {
            // Example: a saved start of 100000 and a last alive time of 160000 give 60000 ms. The
            // idle wait before the timeout is not counted, because the heartbeat has already
            // stopped.
            final long duration = SessionStorage.readAliveMillis() - SessionStorage.getStartTime();
            if (listener != null) {
                listener.onSessionEnd(duration);
            }

            // Marked complete only after the listener returns. If the listener throws, the next
            // `startSession` ends this session again.
            SessionStorage.saveEndComplete(true);
        }
    }

    public final void startTimers() {
        // The timer is activated before the heartbeat starts because `startSession` may need the
        // previous session's alive time, and the heartbeat's first tick overwrites it.
        foregroundTimer.activate();
        heartbeat.start();
    }

    public final void stopTimers() {
        // The heartbeat is stopped first so its final tick records this moment as the alive time
        // before the timeout is scheduled.
        heartbeat.stop();
        foregroundTimer.scheduleDelayed();
    }

    public final void endIfUnfinished() {
        if (!SessionStorage.isEndComplete()) {
            endSession();
        }
    }

    public void reset() {
        // Clears the tracking without ending the session or scheduling a timeout.
        activities.clear();
        heartbeat.stop();
        foregroundTimer.deactivate();
    }
}
