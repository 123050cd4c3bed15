/*
 * Process-wide concurrent map from String keys to weakly held NetworkApiEvent objects, created
 * with initial capacity 1024. A stored event can still be garbage collected, after which get() on
 * its reference returns null.
 */
package com.bytedance.helios.network.pipeline;

import app.network.event.NetworkApiEvent;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * 弱引用请求对象缓存
 */
public final class WeakRequestCache {

    @NotNull
    public static final ConcurrentHashMap<String, WeakReference<NetworkApiEvent>> cache;

    static {
        cache = new ConcurrentHashMap<>(1024);
    }
}
