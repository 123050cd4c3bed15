/*
 * Contract for a registry that keeps, in three maps keyed by ModuleType, each module's Data,
 * DataSource and EventSource. A module is registered with all three at once, removed by type, and
 * saved through by type as a Kotlin suspend call. Setters replace the maps wholesale.
 */
package cyvidor;

import java.util.Map;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;

public interface ModuleRegistry {
    @NotNull
    Map<ModuleType, Data> getConfigs();

    @NotNull
    Map<ModuleType, DataSource> getDataSources();

    @NotNull
    Map<ModuleType, EventSource> getStates();

    void register(@NotNull Data data, @NotNull DataSource dataSource, @NotNull EventSource eventSource);

    void remove(@NotNull ModuleType moduleType);

    Object save(@NotNull ModuleType moduleType, @NotNull Map<String, ? extends Object> data, @NotNull Continuation<? super Unit> continuation);

    void setConfigs(@NotNull Map<ModuleType, Data> map);

    void setDataSources(@NotNull Map<ModuleType, DataSource> map);

    void setStates(@NotNull Map<ModuleType, EventSource> map);
}
