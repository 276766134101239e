/*
 * Runs a callback once the OAID lookup reaches a final status or the timeout passes, whichever
 * comes first.
 */
package cn.m4399.analy;

import cn.m4399.analy.model.ext.miit.MiitHelper;

import java.util.Observer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class OaidWaiter {
    /**
     * 在有限的时间内等待OAID获取，无论成功失败，获取完成后都会执行后续操作
     *
     * @param onOaidReady 等到OAID后执行的操作
     */
    public static void awaitOaidThenRun(Runnable onOaidReady, long timeoutMsec) {
        // The reference lets runOnce remove the observer even though the observer is created after
        // it.
        AtomicReference<Observer> observerRef = new AtomicReference<>();
        Runnable runOnce = new Runnable() {
            public final AtomicBoolean once = new AtomicBoolean(false);

            @Override
            public void run() {
                // compareAndSet lets the callback run only once: if a status ends the wait first,
                // the later timeout finds the flag set and does nothing, and the same holds the
                // other way round.
                if (once.compareAndSet(false, true)) {
                    Observer ob = observerRef.get();
                    if (ob != null) {
                        MiitHelper.removeStatusObserver(ob);
                    }
                    onOaidReady.run();
                }
            }
        };
        Observer observer = (observable, arg) -> {
            MiitHelper.MiitHelperStatus status = (MiitHelper.MiitHelperStatus) arg;
            if (AnalyticsSdk.isDebugMode()) {
                Logger.debug("观察到MiitHelperStatus改变:%s", status.toString());
            }
            // Only these three statuses end the wait; any other status leaves it to the timeout.
            if (status == MiitHelper.MiitHelperStatus.NOT_INITIALIZE ||
                    status == MiitHelper.MiitHelperStatus.INITIALIZED ||
                    status == MiitHelper.MiitHelperStatus.INITIALIZE_FAILED) {
                runOnce.run();
            }
        };

        // The reference is filled before registering, so a status delivered right after
        // registration can already remove the observer.
        observerRef.set(observer);
        MiitHelper.addStatusObserver(observer);
        LooperHandler.getInstance().postDelayed(runOnce, timeoutMsec);
    }
}
