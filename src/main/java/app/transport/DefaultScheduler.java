/*
 * Queues each event on an executor. There the backend named by the context is looked up, the
 * backend prepares the event, and then, under the synchronizer's lock, work is submitted for it
 * and the store records it. The callback receives null on success or the exception otherwise, and
 * an unregistered backend is reported as IllegalArgumentException. schedule returns before any of
 * this runs.
 */
package app.transport;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import runtime.EventInternal;
import runtime.TransportContext;
import runtime.TransportRuntime;

import scheduler.WorkScheduler;

import store.EventStore;

import sync.Synchronizer;

/**
 * Schedules events on an executor.
 *
 * <p>The execution pattern is:
 *
 * <ol>
 *   <li>get the backend that sends events.
 *   <li>persist the event inside the synchronizer.
 *       </ol>
 */
public class DefaultScheduler implements Scheduler {

  private static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());

  private final Executor executor;
  private final WorkScheduler workScheduler;
  private final BackendRegistry transportRegistry;
  private final EventStore eventStore;
  private final Synchronizer synchronizer;

  public DefaultScheduler(
      Executor executor,
      BackendRegistry transportRegistry,
      EventStore eventStore,
      WorkScheduler workScheduler,
      Synchronizer synchronizer) {
    this.executor = executor;
    this.transportRegistry = transportRegistry;
    this.eventStore = eventStore;
    this.workScheduler = workScheduler;
    this.synchronizer = synchronizer;
  }

  @Override
  public void schedule(
      final TransportContext transportContext,
      final EventInternal eventInternal,
      final ScheduleCallback callback) {
    // Returns at once; lookup, preparation, persistence and the callback all run on the executor's
    // thread.
    executor.execute(() -> scheduleEvent(transportContext, callback, eventInternal));
  }

  private void scheduleEvent(
      TransportContext transportContext,
      ScheduleCallback callback,
      EventInternal eventInternal) {
    try {
      TransportBackend transport =
          transportRegistry.get(transportContext.getBackendName());
      if (transport == null) {
        String message =
            String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
        logger.warning(message);
        // An unknown backend is reported without preparing or persisting anything.
        callback.onSchedule(new IllegalArgumentException(message));
      } else {
        final EventInternal wrappedAfterPersisted = transport.prepare(eventInternal);
        // Both persistence steps run inside runLocked, and the event passed is the prepared one,
        // not the original.
        synchronizer.runLocked(() -> persistEvent(transportContext, wrappedAfterPersisted));
        // Success is reported only after runLocked has returned.
        callback.onSchedule(null);
      }
    } catch (Exception ex) {
      // Exceptions from the lookup, prepare or persistence steps are logged and handed to the
      // callback instead of being thrown on the executor thread.
      logger.warning("Error scheduling event " + ex.getMessage());
      callback.onSchedule(ex);
    }
  }

  /**
   * Returns Object, always null, so the call can serve as the value-returning body of the
   * runLocked lambda.
   */
  private Object persistEvent(TransportContext transportContext, EventInternal callback) {
    workScheduler.submit(transportContext, callback);
    eventStore.record(transportContext, 1);
    return null;
  }
}
