/*
 * Sends app start and end events through their own queue, holding them back while no vid is known.
 * post appends each event on the shared executor and flushes at once. scheduleFlush repeats a
 * flush every 500 ms when vid verification is off, and otherwise at the configured flush interval.
 * ChannelFlusher and AppStartCache capture a sent $AppStart whose vid was empty and, once a vid
 * appears, resend it a single time with that vid.
 */
package cn.m4399.analy;

import cn.m4399.analy.model.bean.BaseAnalyModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * App 生命周期，发送时检验 Vid 是否存在，无 vid 则存入缓存
 */
public final class AppLifeChannel {
    public final AnalyEventQueue channel = new AnalyEventQueue(AnalyticsSdk.getContext(),
        "APP_LIFE_CHANNEL", SdkSettings.checkInterval);
    public final LooperHandler scheduler = LooperHandler.getInstance();
    public final Runnable flushTask = this::flushInBackground;
    public final int sendInterval = AnalyticsSdk.getListener().getFlushInterval();

    /**
     * Counts flush calls made while vid verification is off. It starts at 1, so the 21st such call
     * is the first allowed to send without a vid.
     */
    public final AtomicLong counter = new AtomicLong(1);
    public final ChannelFlusher flusher = new ChannelFlusher(channel);

    public void post(BaseAnalyModel event) {
        ExecutorHolder.getExecutor().submit(() -> appendEvent(event));
    }

    public void scheduleFlush() {
        if (!AnalyticsSdk.getListener().isVerifyVid()) {
            // 没开启 vid 校验，快速发送应用生命周期事件
            scheduler.postRepeating(flushTask, 500);
        } else {
            scheduler.postRepeating(flushTask, sendInterval);
        }
    }

    /**
     * Without network, nothing happens and no counter advances.
     */
    public void flush() {
        if (!NetworkUtils.isNetworkAvailable(AnalyticsSdk.getContext())) {
            return;
        }
        // Try to reissue verified cached event
        String vid = AnalyticsSdk.getEngine().getVid();
        // The reissue needs a vid to stamp into the event.
        if (flusher != null && StringUtils.isNotEmpty(vid)){
            flusher.flushCache();
        }

        if (AnalyticsSdk.getListener().isVerifyVid()){
            // 开启 vid 校验，有 vid 才发送事件
            if (!StringUtils.isEmpty(vid)){
                channel.flush(100);
            }
        } else {
            // 没开启 vid 校验，有 vid 即发送，否则超过 20 次后发送
            if (counter.getAndIncrement() > 20 || !StringUtils.isEmpty(vid)){
                channel.flush(100);
            }
        }
    }

    public void cancelFlush() {
        scheduler.remove(flushTask);
    }


    private void appendEvent(BaseAnalyModel event) {
        channel.add(event);
        // A threshold of 1 means every appended event triggers a flush, subject to the network and
        // vid checks in flush.
        final int threshold = 1;
        Logger.debug("name=%s, current_size=%d, threshold=%d, capacity=%d",
            "APP_LIFE_CHANNEL", channel.getSize(), threshold, channel.getCapacity());

        if (channel.getSize() >= threshold) {
            flush();
        }
    }

    private void flushInBackground() {
        ExecutorHolder.getExecutor().submit(this::flush);
    }

    /**
     * Owns the reissue. It installs an AppStartCache as the queue's send listener so sent batches
     * are inspected, and flushCache later sends the captured event.
     */
    public static class ChannelFlusher {
        public final AnalyEventQueue channel;
        public final AppStartCache cache;
        public boolean flushed;

        public ChannelFlusher(AnalyEventQueue channel) {
            this.channel = channel;
            this.cache = new AppStartCache();
            channel.setSendListener(cache);
        }

        /**
         * flushed stays false while no start event is captured or no vid exists, so later flushes
         * retry. After one send, the listener is removed so nothing more is captured.
         */
        public synchronized void flushCache(){
            // 按规范保证有且只有一条补发日志
            if (flushed){
                return;
            }
            JSONObject appStart = cache.getStartEvent();
            String vid = AnalyticsSdk.getEngine().getVid();
            if (appStart != null && StringUtils.isNotEmpty(vid)){
                decorate(appStart, vid);
                channel.setSendListener(null);
                channel.send(Collections.singletonList(appStart.toString()));
                flushed = true;
            }
        }

        /**
         * Stamps the vid into userinfo, sets $flush_time and marks properties.ext.info as reissue.
         * A missing userinfo or properties object throws JSONException, which is logged, and the
         * remaining puts are skipped.
         */
        public final void decorate(JSONObject appStart, String vid){
            try {
                appStart.getJSONObject("userinfo").put("vid", vid);
                appStart.put("$flush_time", TimeUtils.now());
                appStart.getJSONObject("properties").put("ext", new JSONObject().put("info", "reissue"));
            } catch (JSONException e) {
                Logger.logStackTrace(e);
            }
        }
    }

    /**
     * 获取首次启动数据数据并缓存
     */
    public static class AppStartCache implements AnalyEventQueue.SendListener {
        public JSONObject startEvent;

        @Override
        public synchronized void onSend(List<String> events) {
            if (startEvent != null){
                // 只取首条
                return;
            }
            for (String event : events) {
                try {
                    JSONObject jsonEvent = new JSONObject(event);
                    if (!isAppStart(jsonEvent) || !hasValidVid(jsonEvent)) {
                        continue;
                    }
                    startEvent = jsonEvent;
                    break;
                } catch (JSONException e) {
                    Logger.logStackTrace(e);
                }
            }
        }

        /**
         * Returns true when the vid read from userinfo is empty; optString gives an empty string
         * when the key is missing.
         */
        public final boolean hasValidVid(JSONObject event) {
            JSONObject userInfo = event.optJSONObject("userinfo");
            String vid = userInfo == null ? null : userInfo.optString("vid");
            return StringUtils.isEmpty(vid);
        }

        public final boolean isAppStart(JSONObject event) {
            return "$AppStart".equals(event.optString("event"));
        }

        public synchronized JSONObject getStartEvent() {
            return startEvent;
        }
    }
}
