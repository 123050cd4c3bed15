/*
 * Contract for a prefetch manager: observers are registered, content is committed under a key with
 * sorted query and header maps, requests go through fetch or fetchAsync, each returning a
 * PrefetchProcess, and release frees the manager.
 */
package com.bytedance.ies.tools.prefetch;

import java.util.SortedMap;

import org.jetbrains.annotations.NotNull;

public interface PrefetchManager {
    void addListener(@NotNull PrefetchHandler$1$Observer observer);
    
    void commit(String key, SortedMap queryMap, SortedMap headerMap, @NotNull PlainTextContentView plainTextContentView);
    
    void release();

    @NotNull
    PrefetchProcess fetch(@NotNull PrefetchRequest request);

    @NotNull
    PrefetchProcess fetchAsync(@NotNull PrefetchRequest request);
}
