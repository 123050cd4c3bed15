/*
 * Contract for a mutable holder of one ModuleType, read and replaced through its getter and
 * setter.
 */
package cyvidor;

import org.jetbrains.annotations.NotNull;

public interface ModuleState {
    @NotNull
    ModuleType getModule();

    void setModule(@NotNull ModuleType moduleType);
}
