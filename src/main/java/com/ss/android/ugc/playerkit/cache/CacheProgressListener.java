/*
 * Cache item that also receives cached and total size progress for a key.
 */
package com.ss.android.ugc.playerkit.cache;

import org.jetbrains.annotations.NotNull;

public interface CacheProgressListener extends CacheItem {
    void onProgress(long cachedSize, long totalSize, @NotNull String key);
}
