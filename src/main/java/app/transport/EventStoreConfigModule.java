package app.transport;

import data.ConfigData;

import factory.NullChecks;
import factory.ProviderFactory;

import inject.ViewModelKeyProvider;

import store.EventStoreConfig;

/**
 * Factory that provides the {@link EventStoreConfig}.
 */
public final class EventStoreConfigModule implements ProviderFactory<EventStoreConfig> {
  private final ViewModelKeyProvider<ConfigData> configProvider;

  public EventStoreConfigModule(ViewModelKeyProvider<ConfigData> configProvider) {
    this.configProvider = configProvider;
  }

  /**
   * If EventStoreConfigs returns null, this fails with the message below, so callers never get a
   * null config.
   */
  public static EventStoreConfig provideConfig(ConfigData config) {
    return NullChecks.checkNotNull(
        EventStoreConfigs.create(config),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EventStoreConfig get() {
    // The config data is fetched from the provider again on every call.
    return provideConfig(configProvider.get());
  }

  public static EventStoreConfigModule create(ViewModelKeyProvider<ConfigData> configProvider) {
    return new EventStoreConfigModule(configProvider);
  }
}
