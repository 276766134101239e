/*
 * Dagger factory for EventStoreConfig. get() reads ConfigData from its provider and passes it to
 * provideConfig.
 */
package app.transport;

import data.ConfigData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import store.EventStoreConfig;

/**
 * Factory that provides the {@link EventStoreConfig}.
 */
public final class EventStoreConfigModule implements Factory<EventStoreConfig> {
  private final Provider<ConfigData> configProvider;

  public EventStoreConfigModule(Provider<ConfigData> configProvider) {
    this.configProvider = configProvider;
  }

  /**
   * Builds the config with EventStoreConfigs.create; a null result becomes a NullPointerException
   * carrying the given message.
   */
  public static EventStoreConfig provideConfig(ConfigData config) {
    return Preconditions.checkNotNull(
        EventStoreConfigs.create(config),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EventStoreConfig get() {
    return provideConfig(configProvider.get());
  }

  public static EventStoreConfigModule create(Provider<ConfigData> configProvider) {
    return new EventStoreConfigModule(configProvider);
  }
}
