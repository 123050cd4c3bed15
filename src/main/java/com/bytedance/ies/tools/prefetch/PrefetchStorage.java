/*
 * String key-value store for prefetch data with single and bulk removal, plus a key collection
 * that getKeys reads and setKeys replaces.
 */
package com.bytedance.ies.tools.prefetch;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public interface PrefetchStorage {
    Collection getKeys();
    
    String getString(@NotNull String key);
    
    void putString(@NotNull String key, @NotNull String value);
    
    void remove(@NotNull String key);
    
    void removeAll();
    
    void setKeys(@NotNull Collection collection);
}
