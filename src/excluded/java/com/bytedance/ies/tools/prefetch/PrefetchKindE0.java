/*
 * Subclass of CoroutineScope that passes its constructor string straight to the superclass.
 */
package com.bytedance.ies.tools.prefetch;

import org.jetbrains.annotations.NotNull;

public final class PrefetchKindE0 extends CoroutineScope {
    public PrefetchKindE0(@NotNull String url) {
        super(url);
    }
}
