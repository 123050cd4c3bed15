package com.ss.android.ugc.playerkit.cache;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * A cached video resource (or a group of them, children): its key and how much of it is cached.
 * Written from its callers, which take the defaults through DefaultImpls.
 */
public interface CacheItem {
    @NotNull
    String key();

    long totalSize();

    long cachedSize();

    @NotNull
    List<CacheItem> children();

    float progress();

    @NotNull
    String summary();

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** The cached share, 0 to 1; 0 for an item of no known size. */
        public static float progress(@NotNull CacheItem item) {
            return item.totalSize() > 0 ? (float) item.cachedSize() / item.totalSize() : 0f;
        }

        @NotNull
        public static String summary(@NotNull CacheItem item) {
            return item.key() + ": " + item.cachedSize() + "/" + item.totalSize();
        }
    }
}
