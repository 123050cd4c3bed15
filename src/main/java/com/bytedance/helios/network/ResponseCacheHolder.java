/*
 * Process-wide String-to-String LRU cache, created once in the static initializer with the
 * argument 100.
 */
package com.bytedance.helios.network;

import com.bytedance.helios.common.utils.LRU;

import org.jetbrains.annotations.NotNull;

/**
 * 存储应用留在内存里的响应请求缓存
 */
public final class ResponseCacheHolder {

    @NotNull
    public static final LRU<String , String> cache;

    static {
        cache = new LRU<>(100);
    }
}
