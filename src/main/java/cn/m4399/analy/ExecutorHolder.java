/*
 * Lazily creates one shared two-thread pool on the first request; the second null check inside the
 * class lock stops two racing first callers from each building a pool.
 */
package cn.m4399.analy;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @hide
 */
public class ExecutorHolder {
    public static ExecutorService executor;

    public static ExecutorService getExecutor() {
        if (executor == null) {
            synchronized (ExecutorHolder.class) {
                if (executor == null) {
                    executor = Executors.newFixedThreadPool(2);
                }
            }
        }
        return executor;
    }
}
