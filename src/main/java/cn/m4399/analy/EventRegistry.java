/*
 * Turns A/B experiment assignments and property values into uploads through Analytics. reportBatch
 * builds one deduplicated list of experiment records and sends it. recordEvent adds a property to
 * the shared registeredEvents list only when it is new, then resends the whole list and triggers
 * the A/B test report.
 */
package cn.m4399.analy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventRegistry {
    // 已注册的属性事件
    public static final List<Triplet> registeredEvents = new CopyOnWriteArrayList<>();

    /**
     * AB实验上报
     *
     * @param abExperimentData 实验分组数据
     */
    public synchronized static void reportBatch(ABExperimentData abExperimentData) {
        ArrayList<EventRecord> list = new ArrayList<>();

        List<ABExperiment> abExperiments = abExperimentData.getExperiments();
        // getExperiments must not return null, and an empty list still leads to sendEvents being
        // called with an empty list.
        if (abExperiments.size() > 0) {
            for (ABExperiment abExperiment : abExperiments) {
                if (abExperiment != null) {
                    addUnique(list, new EventRecord(
                            abExperiment.layerId, abExperiment.expId, abExperiment.groupId));
                }
            }
        }

        Analytics.getInstance().sendEvents(list);
    }

    /**
     * 记录的AB实验事件
     *
     * @param list 一段时间内的事件
     * @param exp  新增AB实验事件
     */
    public static boolean addUnique(List<EventRecord> list, EventRecord exp) {
        // A record is dropped if it shares any single field with an earlier one: after (L1, E1,
        // G1), the record (L2, E1, G2) is rejected because the exp ids match.
        for (EventRecord item : list) {
            // layerId, expId, groupId 任一相同则不添加
            if (StringUtils.isEqual(item.layerId, exp.layerId) ||
                    StringUtils.isEqual(item.expId, exp.expId) ||
                    StringUtils.isEqual(item.groupId, exp.groupId)) {
                return false;
            }
        }

        return list.add(exp);
    }

    /**
     * 注册属性事件
     *
     * @param category 属性分类
     * @param key      属性名
     * @param value    属性值
     */
    public synchronized static <T> void recordEvent(String category, String key, T value) {
        // Because this method is synchronized, two recordEvent calls cannot interleave the check
        // and add in addEventIfNew and so cannot both register the same entry.
        Triplet newFragment = new Triplet(key, category, value);
        boolean isRegistered = addEventIfNew(newFragment);
        if (isRegistered) {
            Analytics.getInstance().sendProfiles(registeredEvents);
            AbTestEvents.reportAbTestTrigger();
        }
    }

    /**
     * 属性分类是为新的属性时.
     *
     * @param fragment 属性片段
     * @return 是否新增属性
     */
    public static boolean addEventIfNew(Triplet fragment) {
        for (Triplet item : registeredEvents) {
            // Uniqueness is decided by the second component alone, so a later call with the same
            // one but a different value is ignored, and nothing is sent.
            if (StringUtils.isEqual(item.second, fragment.second)) {
                return false;
            }
        }

        return registeredEvents.add(fragment);
    }
}
