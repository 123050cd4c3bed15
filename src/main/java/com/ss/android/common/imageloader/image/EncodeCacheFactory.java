/*
 * Supplies Fresco's encoded memory cache limits, sizing the cache from the maximum heap.
 */
package com.ss.android.common.imageloader.image;

import com.bytedance.common.utility.Logger;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

public final class EncodeCacheFactory implements Supplier<MemoryCacheParams> {

    // 创建编码内存缓存参数，根据可用内存动态调整
    @Override
    public MemoryCacheParams get() {
        // maxMemory is capped at Integer.MAX_VALUE before the cast, so a large heap cannot wrap to
        // a negative int. A 24 MiB heap falls between 16 MiB and 32 MiB and gets a 2 MiB cache,
        // which the log prints as 2MB.
        int maxEncode = (int) Math.min(Runtime.getRuntime().maxMemory(), 2147483647L);
        int maxEncodeCache;
        if (maxEncode < 16777216) {
            maxEncodeCache = 1024 * 1024;
        } else if (maxEncode < 33554432) {
            maxEncodeCache = 1048576 * 2;
        } else {
            maxEncodeCache = 1048576 * 4;
        }
        Logger.d("TTFrescoInitHelper", "maxEncodeCache = " + maxEncodeCache / 1024 / 1024 + "MB");
        return new MemoryCacheParams(maxEncodeCache, 256, 1048576 * 4, 1048576 * 4, Integer.MAX_VALUE);
    }
}
