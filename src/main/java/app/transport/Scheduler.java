package app.transport;

import runtime.EventInternal;
import runtime.TransportContext;

/**
 * Accepts an event for later upload and reports, through the callback, whether it was stored.
 */
public interface Scheduler {

    void schedule(TransportContext transportContext, EventInternal eventInternal, ScheduleCallback callback);
}
