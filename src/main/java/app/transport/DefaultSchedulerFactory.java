package app.transport;

import java.util.concurrent.Executor;

import backend.BackendRegistry;

import factory.ProviderFactory;

import inject.ViewModelKeyProvider;

import scheduler.WorkScheduler;

import store.EventStore;

import sync.Synchronizer;

/**
 * Every get() builds a new DefaultScheduler; no instance is cached here.
 */
public final class DefaultSchedulerFactory implements ProviderFactory<DefaultScheduler> {
  private final ViewModelKeyProvider<Executor> executorProvider;

  private final ViewModelKeyProvider<BackendRegistry> transportRegistryProvider;

  private final ViewModelKeyProvider<EventStore> eventStoreProvider;

  private final ViewModelKeyProvider<WorkScheduler> workSchedulerProvider;

  private final ViewModelKeyProvider<Synchronizer> synchronizerProvider;

  public DefaultSchedulerFactory(
      ViewModelKeyProvider<Executor> executorProvider,
      ViewModelKeyProvider<BackendRegistry> transportRegistryProvider,
      ViewModelKeyProvider<EventStore> eventStoreProvider,
      ViewModelKeyProvider<WorkScheduler> workSchedulerProvider,
      ViewModelKeyProvider<Synchronizer> synchronizerProvider) {
    this.executorProvider = executorProvider;
    this.transportRegistryProvider = transportRegistryProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.synchronizerProvider = synchronizerProvider;
  }

  @Override
  public DefaultScheduler get() {
    // Each provider is queried on every call, so each scheduler gets whatever the providers return
    // at that moment.
    return newInstance(
        executorProvider.get(),
        transportRegistryProvider.get(),
        eventStoreProvider.get(),
        workSchedulerProvider.get(),
        synchronizerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static DefaultSchedulerFactory create(
      ViewModelKeyProvider<Executor> executorProvider,
      ViewModelKeyProvider<BackendRegistry> transportRegistryProvider,
      ViewModelKeyProvider<EventStore> eventStoreProvider,
      ViewModelKeyProvider<WorkScheduler> workSchedulerProvider,
      ViewModelKeyProvider<Synchronizer> synchronizerProvider) {
    return new DefaultSchedulerFactory(
        executorProvider,
        transportRegistryProvider,
        eventStoreProvider,
        workSchedulerProvider,
        synchronizerProvider);
  }

  /**
   * Builds a scheduler straight from instances without going through providers. The argument order
   * matches DefaultScheduler's constructor: executor, registry, store, work scheduler,
   * synchronizer.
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
