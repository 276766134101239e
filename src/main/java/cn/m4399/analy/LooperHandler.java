package cn.m4399.analy;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.SynchronousQueue;

/**
 * Shared handler for the SDK timers, bound to its own looper thread. If that thread cannot be
 * started, it uses the main looper.
 */
public final class LooperHandler {

    public final Handler handler;

    /**
     * 启动一个带 Looper 的新线程并返回其 Looper，失败时返回 null
     */
    public static Looper startLooper() {
        // The SynchronousQueue hands the new thread's Looper to the caller. take() blocks until
        // the thread has prepared it.
        final SynchronousQueue<Looper> queue = new SynchronousQueue<>();

        new Thread(() -> {
            // Must run before myLooper(), which returns null on a thread without a looper.
            Looper.prepare();
            try {
                queue.put(Looper.myLooper());
                Looper.loop();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
        try {
            return queue.take();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Reached only if the calling thread is interrupted while waiting. The started thread
        // keeps running anyway.
        return null;
    }

    public static Looper getLooper() {
        Looper looper = startLooper();
        if (looper == null) {
            looper = Looper.getMainLooper();
        }

        return looper;
    }

    public LooperHandler() {
        this(Looper.getMainLooper());
    }

    public LooperHandler(Looper looper) {
        handler = new Handler(looper);
    }

    public volatile static LooperHandler instance;

    /**
     * Double-checked lazy init. The first call starts the looper thread.
     */
    public static LooperHandler getInstance() {
        if (instance == null) {
            synchronized (LooperHandler.class) {
                if (instance == null) {
                    instance = new LooperHandler(getLooper());
                }
            }
        }

        return instance;
    }

    /**
     * 毫秒为单位的重复 task
     *
     * @param task     重复性的 task
     * @param interval 间隔
     */
    public void postRepeating(final Runnable task, long interval) {
        final LooperHandler self = this;
        // An interval of 0 or less posts the task once, with no repeat. Otherwise a new wrapper is
        // posted each time, not task itself, tagged with task as its token so remove() can find it.
        handler.postAtTime(interval <= 0 ? task : () -> self.runAndReschedule(task, interval),
                task, SystemClock.uptimeMillis() + Math.max(interval, 0));
    }

    /**
     * 运行并间隔一段时间执行
     *
     * @param task     带执行的 task
     * @param interval 间隔
     */
    private void runAndReschedule(Runnable task, long interval) {
        // Runs first and then reposts, so each interval counts from the end of a run.
        task.run();
        postRepeating(task, interval);
    }

    public void remove(Runnable task) {
        handler.removeCallbacks(task);
        if (task != null) {
            handler.removeCallbacksAndMessages(task);
        }
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    public void postDelayed(Runnable task, long delay) {
        handler.postDelayed(task, delay);
    }
}
