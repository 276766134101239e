/*
 * Holds the current parsed experiment data, starting as an empty list, behind synchronized
 * accessors so readers and the fetch thread see whole replacements.
 */
package cn.m4399.analy;

import java.util.ArrayList;

public class EventQueueHolder {
    public ABExperimentData queue;

    public EventQueueHolder() {
        this(new ABExperimentData(new ArrayList<>()));
    }

    public EventQueueHolder(ABExperimentData queue) {
        this.queue = queue;
    }

    public synchronized ABExperimentData getQueue() {
        return this.queue;
    }

    public synchronized void setQueue(ABExperimentData queue) {
        this.queue = queue;
    }

}
