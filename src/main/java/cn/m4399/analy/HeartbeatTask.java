/*
 * Sends a $Heartbeat event straight to the uploader, without going through the event queues.
 * schedule posts a repeating task every 1000 ms that hands sendHeartbeat to the shared executor;
 * start removes that task.
 */
package cn.m4399.analy;

import cn.m4399.analy.model.bean.AnalyEventModel;
import cn.m4399.analy.model.bean.BaseAnalyModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 心跳
 */
public final class HeartbeatTask {
    public final LooperHandler scheduler = LooperHandler.getInstance();
    public final Runnable heartbeatTask = this::sendInBackground;
    /**
     * The lock is static, so sends from every instance are serialized.
     */
    public static final Object lock = new Object();

    public void sendHeartbeat() {
        synchronized (lock) {
            // With no network or no vid, no heartbeat is sent for this tick and nothing is kept
            // for later.
            if (!NetworkUtils.isNetworkAvailable(AnalyticsSdk.getContext())) {
                return;
            }

            if (StringUtils.isEmpty(AnalyticsSdk.getEngine().getVid())) {
                return;
            }

            BaseAnalyModel heartbeat = new AnalyEventModel("$Heartbeat");
            heartbeat.makeClientTimestamp();
            heartbeat.makeSendTimestamp();
            String evtBean = heartbeat.toJsonString();

            Logger.debug(evtBean);

            List<String> targetEvents = new ArrayList<>();
            targetEvents.add(evtBean);
            // The single event is gzip-encoded and uploaded at once.
            DataUploader.of(GzipEncoder.encodeList(targetEvents, true)).upload();
        }
    }

    public void start() {
        scheduler.remove(heartbeatTask);
    }

    private void sendInBackground() {
        ExecutorHolder.getExecutor().submit(this::sendHeartbeat);
    }

    public void schedule(){
        scheduler.postRepeating(heartbeatTask, 1000);
    }
}
