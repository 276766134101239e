package app.transport;

import runtime.EventInternal;

/**
 * Destination an event is sent to; it may add what it needs to the event before it is stored.
 */
public interface TransportBackend {

    EventInternal prepare(EventInternal event);
}
