/*
 * Mutable prefetch settings: a business id that defaults to hybridkit_default_bid, an optional
 * background runtime with a count, and a concurrent map of extra values.
 */
package com.bytedance.hybrid.spark.prefetch;

import com.zenlafen.tasm.LynxBackgroundRuntime;

import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public final class PrefetchConfig {
    @NotNull
    public String bizId = "hybridkit_default_bid";
    public LynxBackgroundRuntime runtime;
    public int runtimeCount;
    @NotNull
    public ConcurrentHashMap<String, Object> extras = new ConcurrentHashMap<>();
}
