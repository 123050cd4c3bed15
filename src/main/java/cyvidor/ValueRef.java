/*
 * Holds a single non-null ModuleType that callers can read and replace.
 */
package cyvidor;

import org.jetbrains.annotations.NotNull;

public interface ValueRef {
    @NotNull
    ModuleType getValue();

    void setValue(@NotNull ModuleType moduleType);
}
