/*
 * Dagger factory for EventStore. On every get() it resolves the context, work scheduler, store
 * config and config data from their providers. It then passes them to provideEventStore, which
 * builds the store with EventStores.create and rejects a null result. The constructor and create
 * take the providers in that same order.
 */
package app.transport;

import android.content.Context;

import data.ConfigData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import scheduler.WorkScheduler;

import store.EventStore;
import store.EventStoreConfig;

/**
 * Factory that provides the {@link EventStore}.
 */
public final class EventStoreModule implements Factory<EventStore> {
  private final Provider<Context> contextProvider;

  private final Provider<WorkScheduler> schedulerProvider;

  private final Provider<EventStoreConfig> eventStoreConfigProvider;

  private final Provider<ConfigData> dataProvider;

  public EventStoreModule(
      Provider<Context> contextProvider,
      Provider<WorkScheduler> schedulerProvider,
      Provider<EventStoreConfig> eventStoreConfigProvider,
      Provider<ConfigData> dataProvider) {
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventStoreConfigProvider = eventStoreConfigProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public EventStore get() {
    // All four providers are resolved again on each call, and no EventStore is kept by this
    // factory.
    return provideEventStore(
        contextProvider.get(),
        schedulerProvider.get(),
        eventStoreConfigProvider.get(),
        dataProvider.get());
  }

  public static EventStoreModule create(
      Provider<Context> contextProvider,
      Provider<WorkScheduler> schedulerProvider,
      Provider<EventStoreConfig> eventStoreConfigProvider,
      Provider<ConfigData> dataProvider) {
    return new EventStoreModule(contextProvider, schedulerProvider, eventStoreConfigProvider, dataProvider);
  }

  /**
   * Arguments go to EventStores.create in the order received; a null result becomes a
   * NullPointerException with the given message.
   */
  public static EventStore provideEventStore(
      Context context,
      WorkScheduler scheduler,
      EventStoreConfig config,
      ConfigData data) {
    return Preconditions.checkNotNull(EventStores.create(context, scheduler, config, data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
