// Stand-in for the player kit's injected-config registry (com.ss.android.ugc.playerkit.injector;
// outside SDK, not served by any registry): the configs the host app hands the kit, by type.
package com.ss.android.ugc.playerkit.injector;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class InjectedConfigManager {
    private static final Map<Class<?>, Object> configs = new ConcurrentHashMap<>();

    private InjectedConfigManager() {
    }

    /** The config injected for type, or null when none is. */
    public static <T> T getConfig(Class<T> type) {
        return type.cast(configs.get(type));
    }

    public static <T> void inject(Class<T> type, T config) {
        configs.put(type, config);
    }
}
