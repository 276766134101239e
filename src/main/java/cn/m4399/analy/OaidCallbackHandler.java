/*
 * Listener handler created for each fetch: it shares the AtomicBoolean and the callback with
 * MdidSdkAdapter.fetch, passes on the first IdInfo built in OnSupport, and drops any later one.
 */
package cn.m4399.analy;

import java.util.concurrent.atomic.AtomicBoolean;

public class OaidCallbackHandler extends MdidSdkAdapter.OaidInvocationHandler {
    public final MdidSdkAdapter outer;
    public final AtomicBoolean handled;
    public final IdInfoCallback callback;

    @Override
    public void onSupport(IdInfo idInfo) {
        if (AnalyticsSdk.isDebugMode()) {
            Logger.debug("onSupport:%b", idInfo.isSupport());
        }

        if (handled.compareAndSet(false, true)) {
            callback.onResult(idInfo);
        }
    }

    public OaidCallbackHandler(MdidSdkAdapter outer, AtomicBoolean handled, IdInfoCallback callback) {
        // Binds this handler as an inner instance of the given adapter, so invoke reads that
        // adapter's supplierClass.
        outer.super();
        this.outer = outer;
        this.handled = handled;
        this.callback = callback;
    }
}
