/*
 * Queues events other than app start and end and sends them in batches. post filters each event
 * and appends it on the shared executor. A batch goes out when the queue reaches the flush buffer
 * size, or when the repeating task fires at the flush interval. Both the interval and the
 * threshold are read once, when the channel is created.
 */
package cn.m4399.analy;

import cn.m4399.analy.model.bean.BaseAnalyModel;

/**
 * 其它事件：缓存策略
 */
public final class EventChannel {
    public final LooperHandler scheduler = LooperHandler.getInstance();
    public final Runnable flushTask = this::flushInBackground;

    public final AnalyEventQueue channel = new AnalyEventQueue(
        AnalyticsSdk.getContext(), "EVENT_CHANNEL", SdkSettings.checkInterval);
    public final int sendInterval = AnalyticsSdk.getListener().getFlushInterval();
    public final int sendThreshold = AnalyticsSdk.getListener().getFlushBufferSize();

    public void post(BaseAnalyModel event) {
        ExecutorHolder.getExecutor().submit(() -> enqueue(event));
    }

    public void schedule() {
        scheduler.postRepeating(flushTask, sendInterval);
    }

    /**
     * Skips sending when there is no network, or when vid verification is on and no vid exists.
     */
    public void flush() {
        if (!NetworkUtils.isNetworkAvailable(AnalyticsSdk.getContext())) {
            return;
        }
        String vid = AnalyticsSdk.getEngine().getVid();
        if (AnalyticsSdk.getListener().isVerifyVid() && StringUtils.isEmpty(vid)) {
            // 开启 vid 校验，无 vid 不发送事件
            return;
        }
        channel.flush(100);
    }

    public void cancel() {
        try {
            scheduler.remove(flushTask);
        } catch (Exception ignored) {
        }
    }

    /**
     * Events whose name is in the configured cancelled list are dropped before queuing, so they
     * never count toward the threshold.
     */
    private void enqueue(BaseAnalyModel event) {
        // 不采集过滤列表中的事件数据
        for (String cancelledEvent : AnalyticsSdk.getListener().getEvents()) {
            if (event.getName().equals(cancelledEvent)) {
                return;
            }
        }

        channel.add(event);
        Logger.debug("name=%s, current_size=%d, threshold=%d, capacity=%d",
            "EVENT_CHANNEL", channel.getSize(), sendThreshold, channel.getCapacity());
        if (channel.getSize() >= sendThreshold) {
            flush();
        }
    }

    private void flushInBackground() {
        ExecutorHolder.getExecutor().submit(this::flush);
    }
}
