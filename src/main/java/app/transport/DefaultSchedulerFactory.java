/*
 * Dagger factory that builds DefaultScheduler instances from five providers. Providers are only
 * stored when the factory is created and are not resolved until get() is called. get() resolves
 * them and passes the values to newInstance, which calls the constructor. create is a static
 * alternative to the constructor that takes the same provider order. The argument order is
 * executor, backend registry, event store, work scheduler, synchronizer, matching
 * DefaultScheduler's constructor.
 */
package app.transport;

import java.util.concurrent.Executor;

import dagger.internal.Factory;

import javax.inject.Provider;

import scheduler.WorkScheduler;

import store.EventStore;

import sync.Synchronizer;

public final class DefaultSchedulerFactory implements Factory<DefaultScheduler> {
  private final Provider<Executor> executorProvider;

  private final Provider<BackendRegistry> transportRegistryProvider;

  private final Provider<EventStore> eventStoreProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  private final Provider<Synchronizer> synchronizerProvider;

  public DefaultSchedulerFactory(
      Provider<Executor> executorProvider,
      Provider<BackendRegistry> transportRegistryProvider,
      Provider<EventStore> eventStoreProvider,
      Provider<WorkScheduler> workSchedulerProvider,
      Provider<Synchronizer> synchronizerProvider) {
    this.executorProvider = executorProvider;
    this.transportRegistryProvider = transportRegistryProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.synchronizerProvider = synchronizerProvider;
  }

  @Override
  public DefaultScheduler get() {
    // Each call resolves all five providers again and returns a new DefaultScheduler; no instance
    // is cached here, so sharing depends on how the providers are scoped.
    return newInstance(
        executorProvider.get(),
        transportRegistryProvider.get(),
        eventStoreProvider.get(),
        workSchedulerProvider.get(),
        synchronizerProvider.get());
  }

  public static DefaultSchedulerFactory create(
      Provider<Executor> executorProvider,
      Provider<BackendRegistry> transportRegistryProvider,
      Provider<EventStore> eventStoreProvider,
      Provider<WorkScheduler> workSchedulerProvider,
      Provider<Synchronizer> synchronizerProvider) {
    return new DefaultSchedulerFactory(
        executorProvider,
        transportRegistryProvider,
        eventStoreProvider,
        workSchedulerProvider,
        synchronizerProvider);
  }

  /**
   * Note that eventStore comes before workScheduler here, the same order the DefaultScheduler
   * constructor expects.
   */
  public static DefaultScheduler newInstance(
      Executor executor,
      BackendRegistry transportRegistry,
      EventStore eventStore,
      WorkScheduler workScheduler,
      Synchronizer synchronizer) {
    return new DefaultScheduler(
        executor, transportRegistry, eventStore, workScheduler, synchronizer);
  }
}
