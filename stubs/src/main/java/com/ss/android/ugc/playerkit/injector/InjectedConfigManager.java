// Stand-in for the player kit's injected-config registry (com.ss.android.ugc.playerkit.injector;
// outside SDK, not served by any registry): the configs a host hands the kit, by type. No host
// here injects one, so every lookup finds none and the callers take their defaults.
package com.ss.android.ugc.playerkit.injector;

public final class InjectedConfigManager {
    private InjectedConfigManager() {
    }

    /** The config injected for type, or null when none is. */
    public static <T> T getConfig(Class<T> type) {
        return null;
    }
}
