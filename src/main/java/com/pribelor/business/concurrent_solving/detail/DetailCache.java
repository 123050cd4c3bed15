/*
 * Map from string keys to route arguments shared across the process; ConcurrentHashMap rejects
 * null keys and values.
 */
package com.pribelor.business.concurrent_solving.detail;

import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * 详情数据缓存，用于保存路由参数。
 */
public final class DetailCache {
    @NotNull
    public static final ConcurrentHashMap<String, CyroTorProDetailRouteArgs> cache = new ConcurrentHashMap<>();
}
