/*
 * Routes each event by name: $AppStart and $AppEnd go to the lifecycle channel, and every other
 * event goes to the general channel. start schedules both channels' repeating flushes and, when
 * the options enable it, a heartbeat. flush pushes both channels and sends a heartbeat if one
 * exists.
 */
package cn.m4399.analy;

import cn.m4399.analy.model.bean.BaseAnalyModel;

/**
 * 事件分发
 */
public final class EventDispatcher {
    public final AppLifeChannel appLifeChannel = new AppLifeChannel();
    public final EventChannel eventChannel = new EventChannel();
    public HeartbeatTask heartbeat;

    public void dispatch(BaseAnalyModel event) {
        if (event.getName().equals("$AppStart")
            || event.getName().equals("$AppEnd")) {
            appLifeChannel.post(event);
        } else {
            eventChannel.post(event);
        }
    }

    public void flush() {
        appLifeChannel.flush();
        eventChannel.flush();

        if (heartbeat != null){
            heartbeat.sendHeartbeat();
        }
    }

    public void start() {
        appLifeChannel.scheduleFlush();
        eventChannel.schedule();

        if (AnalyticsSdk.getListener().isUseHeartbeat()) {
            heartbeat = new HeartbeatTask();
            heartbeat.schedule();
        }
    }

    /**
     * heartbeat.start removes the heartbeat's repeating task, so cancel stops all three schedules.
     */
    public void cancel() {
        appLifeChannel.cancelFlush();
        eventChannel.cancel();

        if (heartbeat != null){
            heartbeat.start();
        }
    }
}
