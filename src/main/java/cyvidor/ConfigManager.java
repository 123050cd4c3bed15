/*
 * Holds one current Config with get, update, refresh and clear operations plus a version string.
 */
package cyvidor;

import org.jetbrains.annotations.NotNull;

import ttp.orbu.sdk.configuration.model.Config;

public interface ConfigManager {
    void clear();

    @NotNull
    Config get();

    @NotNull
    String getVersion();

    void refresh();

    void update(@NotNull Config conf);
}
