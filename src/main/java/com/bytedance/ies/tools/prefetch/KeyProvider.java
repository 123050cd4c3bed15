/*
 * Supplies a non-null list of key strings on request.
 */
package com.bytedance.ies.tools.prefetch;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface KeyProvider {
    @NotNull
    List<String> getKeys();
}
