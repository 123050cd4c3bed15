/*
 * Static concurrent map from string keys to PrefetchFlags, shared by everything that uses this
 * class.
 */
package com.bytedance.hybrid.spark.prefetch;

import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public final class PrefetchRegistry {
    @NotNull
    public static final ConcurrentHashMap<String, PrefetchFlags> registry = new ConcurrentHashMap<>();
}
