/*
 * Holds a thread-safe two-level map from a string key to inner maps of GateKeeper objects keyed by
 * string.
 */
package config.gatekeeper;

import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public final class ConcurrentStore {
    @NotNull
    public final ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>> caches = new ConcurrentHashMap<>();
}
