/*
 * Static slot for the video cache config, null until something assigns it.
 */
package com.ss.android.ugc.playerkit.cache;

public final class CacheConfigHolder {
    public static IVideoCacheConfig config;
}
