/*
 * Holds an AsyncHttpRequest weakly so callers can cancel it, read or set its tag and check its
 * state without keeping it alive. After the request is collected or the reference cleared, c() and
 * d() return true, a() returns false, b() returns null and e() does nothing.
 */
package com.loopj.android.http;

import android.os.Looper;

import java.lang.ref.WeakReference;

public class n_2 {
    private final WeakReference<AsyncHttpRequest> a;
    public n_2(AsyncHttpRequest request) {
        this.a = new WeakReference<AsyncHttpRequest>(request);
    }
    public boolean a(final boolean mayInterruptIfRunning) {
        final AsyncHttpRequest request = a.get();
        if (request != null) {
            //在主线程内调用时，用子线程执行请求中断动作
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // On the main thread the cancel runs on a new thread, so true here only means that
                // cancellation was started.
                new Thread(new Runnable() {
                    public void run() {
                        request.cancel(mayInterruptIfRunning);
                    }
                }).start();
                return true;
            }else {
                return request.cancel(mayInterruptIfRunning);
            }
        } else {

            return false;

        }
    }
    public Object b() {
        AsyncHttpRequest request = a.get();
        return request == null ? null : request.getTag();
    }
    public boolean c() {
        AsyncHttpRequest request = a.get();
        return request == null || request.isCancelled();
    }
    public boolean d() {
        AsyncHttpRequest request = a.get();
        return request == null || request.isDone();
    }
    public n_2 e(Object tag) {
        AsyncHttpRequest request = a.get();
        if (request != null) {
            request.setRequestTag(tag);
        }
        return this;
    }
    public boolean f() {
        boolean cleared = c() || d();
        // Dropping the reference makes every later call behave as if the request had been
        // collected.
        if (cleared) a.clear();
        return cleared;
    }
}
