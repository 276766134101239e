package sync;

/**
 * Runs a section of work under the store's lock, so steps that belong together are not
 * interleaved with other writers.
 */
public interface Synchronizer {

    /**
     * A unit of work run under the lock; its result is handed back to the caller.
     */
    interface CriticalSection<T> {
        T execute();
    }

    <T> T runLocked(CriticalSection<T> section);
}
