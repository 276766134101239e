/*
 * Refreshes the session id by reporting device and app details to a server, once per instance,
 * when the sid is missing or the last success is at least three days old. start guards with an
 * atomic flag and waits up to 5000 for the OAID, then submitUpdate moves runUpdate onto an
 * executor. runUpdate retries every second while the network is down. After a failure, while the
 * sid is still missing, it schedules further attempts after a random delay of 3 to 10 seconds,
 * until three failures in total have occurred. Each attempt is recorded in a failure trace.
 */
package cn.m4399.analy;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Update {@code sid} and report user info.
 */
public class ProfileUploader {
    /**
     * Interval between two updates.
     */
    public static final long UPDATE_INTERVAL = TimeUnit.DAYS.toMillis(3);
    /**
     * Set once by start and never cleared, so later calls to start on the same instance return at
     * once.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);
    public final SessionIdFetcher apiClient = new SessionIdFetcher();

    /**
     * Counts failed attempts over the life of the instance. It is never reset after a success, so
     * retries stop once three failures have accumulated.
     */
    public final AtomicInteger failCount = new AtomicInteger(0);

    public final void scheduleUpdate(long delay) {
        LooperHandler.getInstance().postDelayed(this::submitUpdate, delay);
    }

    /**
     * Runs once. Updates if the sid is missing or the last update is older than
     * {@link #UPDATE_INTERVAL}.
     */
    public void start() {
        if (!running.compareAndSet(false, true)) {
            return;
        }

        if (isSidMissing() || isUpdateExpired()) {
            // Async update.
            OaidWaiter.awaitOaidThenRun(this::submitUpdate, 5000);
        }
    }

    public final boolean isSidMissing() {
        return TextUtils.isEmpty(AnalyticsSdk.getEngine().getSid());
    }

    public final long getUpdateTime() {
        SpStore spStore = SpStore.ID_STORE;
        return spStore.getLong("update_time", 0);
    }

    public final void saveUpdateTime(long updateTime) {
        SpStore spStore = SpStore.ID_STORE;
        spStore.putLong("update_time", updateTime);
    }

    public final boolean isUpdateExpired() {
        long updateTime = getUpdateTime();

        // A missing update_time reads as 0, which makes the difference the whole current epoch
        // time and so counts as expired. Example: a check 2 days after an update gives false, and
        // a check 3 days after gives true.
        long dateInterval = System.currentTimeMillis() - updateTime;
        return dateInterval >= UPDATE_INTERVAL;
    }

    public final DeviceInfo buildReportBody() {
        DeviceInfo info = new DeviceInfo();
        CollectedDeviceInfo engine = AnalyticsSdk.getEngine();

        info.setSid(engine.getSid());
        info.setMediaId(AnalyticsSdk.getAppId());

        info.setUid(engine.getUid());
        info.setVid(engine.getVid());
        info.setChannel(engine.getChannel());

        info.setUserAgent(engine.getUserAgent());
        info.setEnvironment(engine.getEnvironment());

        info.setOaid(engine.getOaid());
        info.setVaid(engine.getVaid());
        info.setAaid(engine.getAaid());

        info.setImei(engine.getImei());
        info.setImsi(engine.getImsi());
        info.setMac(engine.getMac());
        info.setAndroidId(engine.getAndroidId());

        info.setAppVersion(engine.getAppVersion());
        info.setVersionCode(engine.getVersionCode());
        info.setPackageName(engine.getPackageName());
        info.setAppLabel(engine.getAppLabel());
        info.setSignCertSha256(engine.getSignCertSha256());

        info.setModel(engine.getModel());
        info.setBrand(engine.getBrand());
        info.setManufacturer(engine.getManufacturer());
        info.setSystem(engine.getSystemVersion());
        info.setSdk(engine.getSdkVersion());
        info.setScreenWidth(engine.getScreenWidth());
        info.setScreenHeight(engine.getScreenHeight());
        info.setRealScreenWidth(engine.getRealScreenWidth());
        info.setRealScreenHeight(engine.getRealScreenHeight());

        info.setCpu(engine.getCpu());
        info.setRam(engine.getRam());
        info.setRom(engine.getRom());

        info.setNetworkType(engine.getNetworkType());

        info.setRoot(engine.isRoot());
        info.setEmulator(engine.isEmulator());
        info.setXposed(engine.isXposed());

        info.setDistinctId(engine.getDistinctId());

        return info;
    }

    /**
     * Do the update. Report user info and pass on the returned {@code sid}.
     *
     * @throws Exception if the request fails or the server rejects it.
     */
    public final void doUpdate() throws Exception {
        DeviceInfo reqBody = buildReportBody();
        ApiResponse resp = apiClient.fetchSessionId(reqBody);

        // Any code other than 1 becomes an exception carrying the server message, which runUpdate
        // counts as a failure. update_time is saved only after a success, so a failed attempt
        // leaves the expiry check as it was.
        if (resp.getCode() != 1) {
            throw new Exception(resp.getMessage());
        }
        AnalyticsSdk.reportPageView(resp.getData().getSid());

        saveUpdateTime(System.currentTimeMillis());
    }

    public final void runUpdate() {
        // A missing network is not counted as a failure: the attempt is rescheduled one second
        // later without touching failCount, and this repeats until the network is available.
        if (!NetworkUtils.isNetworkAvailable(AnalyticsSdk.getContext())) {
            scheduleUpdate(TimeUnit.SECONDS.toMillis(1));
            return;
        }

        // The trace starts with the current failure count and a limit of 3, matching the retry cap
        // below, and the finally block reports it whether the attempt succeeds or fails.
        SidFailureEvent trace = new SidFailureEvent()
                .setFailureCountRestrict(3)
                .setFailureCount(failCount.get())
                .start();

        try {
            doUpdate();
            trace.setMessage("success");
        } catch (Exception e) {
            if (AnalyticsSdk.isDebugMode()) {
                Logger.logStackTrace(e);
            }

            int failureCount = this.failCount.incrementAndGet();
            trace.setFailureCount(failureCount)
                    .setMessage(e.getMessage());

            // Retry later.
            if (isSidMissing() && failureCount < 3) {
                // Example: the first failure raises the count to 1, and with the sid still empty
                // another attempt is queued; the third failure raises it to 3, which stops the
                // retries. An attempt that fills in the sid also stops them.
                long retryAfter = TimeUnit.SECONDS.toMillis(RandomUtils.nextInt(3, 10));
                scheduleUpdate(retryAfter);
            }
        } finally {
            trace.report();
        }
    }

    /**
     * Runs the update off the caller's thread. scheduleUpdate also posts back here after its
     * delay, so every attempt goes through the executor.
     */
    public final void submitUpdate() {
        ExecutorHolder.getExecutor().submit(this::runUpdate);
    }
}
