package cn.m4399.analy;

import android.os.SystemClock;

/**
 * Allows one acquisition per interval of elapsed realtime in milliseconds. Example: with interval
 * 1000, a success at 5000 makes 5600 fail and 6000 succeed.
 */
public class RateLimiter {
    public final long interval;
    public volatile long lastTime;

    public RateLimiter(long interval) {
        this.interval = interval;
    }

    public synchronized boolean tryAcquire() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastTime >= interval) {
            lastTime = now;
            return true;
        }
        return false;
    }
}
