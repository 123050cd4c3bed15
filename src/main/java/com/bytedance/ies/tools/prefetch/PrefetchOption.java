/*
 * An option that reports whether it is enabled and converts itself to a string.
 */
package com.bytedance.ies.tools.prefetch;

import org.jetbrains.annotations.NotNull;

public interface PrefetchOption {
    boolean isEnabled();
    
    @NotNull
    String convert();
}
