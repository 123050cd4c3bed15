/*
 * Registry contract keyed by Class: register, look up and remove services by type, then release.
 */
package app.common;

import org.jetbrains.annotations.NotNull;

public interface ServiceRegistry {

    <T> T get(@NotNull Class<T> clazz);

    <T> void register(@NotNull Class<T> clazz, T service);

    <T> void unregister(@NotNull Class<T> clazz);

    void release();
}
