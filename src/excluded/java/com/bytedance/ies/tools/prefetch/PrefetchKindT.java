/*
 * Subclass of CoroutineScope that passes the given name straight to the superclass.
 */
package com.bytedance.ies.tools.prefetch;

import org.jetbrains.annotations.NotNull;

public final class PrefetchKindT extends CoroutineScope {
    public PrefetchKindT(@NotNull String name) {
        super(name);
    }
}
