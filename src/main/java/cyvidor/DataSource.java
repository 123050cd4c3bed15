/*
 * Contract for a module's data store that exposes its module state and saves a key-value map as a
 * Kotlin suspend call.
 */
package cyvidor;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;

public interface DataSource {
    @NotNull
    ModuleState getModuleState();

    Object save(@NotNull Map<String, ? extends Object> data, @NotNull Continuation<Object> continuation);
}
