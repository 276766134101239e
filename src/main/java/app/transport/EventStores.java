package app.transport;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import data.ConfigData;
import runtime.TransportContext;
import scheduler.WorkScheduler;
import store.EventStore;
import store.EventStoreConfig;

/**
 * Builds the event store: it remembers, per transport context, the upload attempt last recorded.
 */
final class EventStores {

    private EventStores() {
    }

    static EventStore create(Context context, WorkScheduler scheduler, EventStoreConfig config, ConfigData data) {
        return new MemoryEventStore();
    }

    /**
     * Keeps the attempts in memory; they are lost with the process, as the events themselves are.
     */
    static final class MemoryEventStore implements EventStore {
        private final Map<TransportContext, Integer> attempts = new HashMap<>();

        @Override
        public synchronized void record(TransportContext transportContext, int attemptNumber) {
            attempts.put(transportContext, attemptNumber);
        }

        synchronized int getAttempt(TransportContext transportContext) {
            Integer attempt = attempts.get(transportContext);
            return attempt == null ? 0 : attempt;
        }
    }
}
