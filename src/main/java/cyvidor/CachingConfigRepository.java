/*
 * Supplies a Config for each ConfigType through cached, local and general reads. It also offers a
 * cache reset and a coroutine fetch that takes an attempt number and delivers the Config through
 * its Continuation.
 */
package cyvidor;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import ttp.orbu.sdk.configuration.model.Config;
import ttp.orbu.sdk.configuration.model.ConfigType;

public interface CachingConfigRepository {
    void clearCache();

    Object fetchConfig(@NotNull ConfigType configType, int attempt, @NotNull Continuation<? super Config> continuation);

    @NotNull
    Config getCachedConfig(@NotNull ConfigType configType);

    @NotNull
    Config getConfig(@NotNull ConfigType configType);

    @NotNull
    Config getLocalConfig(@NotNull ConfigType configType);
}
