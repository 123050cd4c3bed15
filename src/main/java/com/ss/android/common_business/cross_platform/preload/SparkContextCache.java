package com.ss.android.common_business.cross_platform.preload;

import com.bytedance.hybrid.spark.SparkContext;

import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * cache of SparkContexts
 */
public final class SparkContextCache {
    /**
     * map that stores SparkContexts by string key
     */
    @NotNull
    public static final ConcurrentHashMap<String, SparkContext> sparkContexts = new ConcurrentHashMap<>();
}
