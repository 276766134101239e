package store;

import runtime.TransportContext;

/**
 * Keeps track of the events waiting per transport context until they are uploaded.
 */
public interface EventStore {

    /**
     * Notes that an upload for the context is due; attemptNumber counts from 1.
     */
    void record(TransportContext transportContext, int attemptNumber);
}
