package cn.m4399.analy;

/**
 * One A/B experiment group the device is in: its layer, experiment and group ids. The engine
 * reports the current list with every event ("group_info").
 */
public class EventRecord {
    public final String layerId;
    public final String expId;
    public final String groupId;

    public EventRecord(String layerId, String expId, String groupId) {
        this.layerId = layerId;
        this.expId = expId;
        this.groupId = groupId;
    }
}
