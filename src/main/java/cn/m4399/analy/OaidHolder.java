/*
 * Pairs an injected id with a registered callback and delivers the id once, whichever of setOaid
 * or fetch arrives second. The notified flag stops any later setOaid or fetch from delivering
 * again.
 */
package cn.m4399.analy;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public class OaidHolder implements IdProvider {
    public IdInfo oaid;
    public IdInfoCallback callback;
    public final AtomicBoolean notified = new AtomicBoolean(false);

    @Override
    public synchronized void fetch(Context context, IdInfoCallback callback) {
        this.callback = callback;
        this.notifyIfReady();
    }

    public synchronized void setOaid(IdInfo oaid) {
        this.oaid = oaid;
        this.notifyIfReady();
    }

    public final void notifyIfReady() {
        if (this.oaid != null && this.callback != null && this.notified.compareAndSet(false, true)) {
            this.callback.onResult(this.oaid);
        }
    }
}
