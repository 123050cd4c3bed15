/*
 * Read and write access to one non-null ModuleType value.
 */
package cyvidor;

import org.jetbrains.annotations.NotNull;

public interface ValueHolder {
    @NotNull
    ModuleType getValue();

    void setValue(@NotNull ModuleType moduleType);
}
