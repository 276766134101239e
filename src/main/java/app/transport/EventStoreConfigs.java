package app.transport;

import data.ConfigData;

import store.EventStoreConfig;

/**
 * Picks the store limits for a configuration. No configuration changes them yet, so every one
 * gets the defaults.
 */
final class EventStoreConfigs {

    private EventStoreConfigs() {
    }

    static EventStoreConfig create(ConfigData config) {
        return EventStoreConfig.DEFAULT;
    }
}
