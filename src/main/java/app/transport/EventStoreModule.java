package app.transport;

import android.content.Context;

import data.ConfigData;

import factory.NullChecks;
import factory.ProviderFactory;

import inject.ViewModelKeyProvider;

import scheduler.WorkScheduler;

import store.EventStore;
import store.EventStoreConfig;

/**
 * Factory that provides the {@link EventStore}.
 */
public final class EventStoreModule implements ProviderFactory<EventStore> {
  private final ViewModelKeyProvider<Context> contextProvider;

  private final ViewModelKeyProvider<WorkScheduler> schedulerProvider;

  private final ViewModelKeyProvider<EventStoreConfig> eventStoreConfigProvider;

  private final ViewModelKeyProvider<ConfigData> dataProvider;

  public EventStoreModule(
      ViewModelKeyProvider<Context> contextProvider,
      ViewModelKeyProvider<WorkScheduler> schedulerProvider,
      ViewModelKeyProvider<EventStoreConfig> eventStoreConfigProvider,
      ViewModelKeyProvider<ConfigData> dataProvider) {
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventStoreConfigProvider = eventStoreConfigProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public EventStore get() {
    // Every call pulls all four dependencies from their providers and calls EventStores.create
    // again; nothing is kept between calls.
    return provideEventStore(
        contextProvider.get(),
        schedulerProvider.get(),
        eventStoreConfigProvider.get(),
        dataProvider.get());
  }

  public static EventStoreModule create(
      ViewModelKeyProvider<Context> contextProvider,
      ViewModelKeyProvider<WorkScheduler> schedulerProvider,
      ViewModelKeyProvider<EventStoreConfig> eventStoreConfigProvider,
      ViewModelKeyProvider<ConfigData> dataProvider) {
    // Static equivalent of the constructor, taking the providers in the same order.
    return new EventStoreModule(contextProvider, schedulerProvider, eventStoreConfigProvider, dataProvider);
  }

  public static EventStore provideEventStore(
      Context context,
      WorkScheduler scheduler,
      EventStoreConfig config,
      ConfigData data) {
    // A null result from EventStores.create fails with this message instead of being returned, so
    // every caller gets a non-null store.
    return NullChecks.checkNotNull(EventStores.create(context, scheduler, config, data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
