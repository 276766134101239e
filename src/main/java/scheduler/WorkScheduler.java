package scheduler;

import runtime.EventInternal;
import runtime.TransportContext;

/**
 * Hands a stored event over to the work that uploads it for its context.
 */
public interface WorkScheduler {

    void submit(TransportContext transportContext, EventInternal event);
}
