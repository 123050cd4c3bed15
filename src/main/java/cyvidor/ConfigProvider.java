/*
 * Single-method source that returns a non-null Config for a given ConfigType.
 */
package cyvidor;

import org.jetbrains.annotations.NotNull;

import ttp.orbu.sdk.configuration.model.Config;
import ttp.orbu.sdk.configuration.model.ConfigType;

public interface ConfigProvider {
    @NotNull
    Config getConfig(@NotNull ConfigType configType);
}
