package store;

/**
 * Limits of the event store: how much it may hold, how many events one upload takes, how long a
 * locked section may wait, how old an event may get and how large one event may be.
 */
public final class EventStoreConfig {

    /** Values used when no other configuration is given. */
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(
            10 * 1024 * 1024, 200, 10_000L, 7L * 24 * 60 * 60 * 1000, 80 * 1024);

    private final long maxStorageSizeInBytes;

    private final int loadBatchSize;

    private final long criticalSectionEnterTimeoutMs;

    private final long eventCleanUpAgeMs;

    private final int maxBlobByteSizePerRow;

    public EventStoreConfig(long maxStorageSizeInBytes, int loadBatchSize, long criticalSectionEnterTimeoutMs,
                            long eventCleanUpAgeMs, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAgeMs = eventCleanUpAgeMs;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    public long getMaxStorageSizeInBytes() {
        return maxStorageSizeInBytes;
    }

    public int getLoadBatchSize() {
        return loadBatchSize;
    }

    public long getCriticalSectionEnterTimeoutMs() {
        return criticalSectionEnterTimeoutMs;
    }

    public long getEventCleanUpAgeMs() {
        return eventCleanUpAgeMs;
    }

    public int getMaxBlobByteSizePerRow() {
        return maxBlobByteSizePerRow;
    }
}
