/*
 * Shares one configuration through a holder-class singleton; getConfig builds a default Config2 on
 * first call, under the object's lock.
 */
package app.core;

import store.ConfigStore;

public final class ConfigManager {
    public static final class InstanceHolder {
        public static final ConfigManager instance = new ConfigManager();
    }

    public Config2 config;

    public ConfigStore.Holder holder;

    public final synchronized Config2 getConfig() {
        if (config == null) {
            // A builder with no fields set gives enabled false, logging false and expiryMillis -1.
            config = new Config2.ConfigBuilder()
            .build();
        }
        return config;
    }
}
