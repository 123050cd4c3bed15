/*
 * Keeps a process-wide index of cache entries grouped by URL, reached through the holder's
 * INSTANCE. Each URL maps to a list of entries with distinct cache keys, and each entry keeps the
 * largest byte count reported for its key. For example, recording 500 and then 300 bytes for URL
 * "u" and key "k" leaves 500, while a later 800 raises it to 800. Empty URLs or keys and
 * non-positive rates or sizes are ignored. bytesPerSecond is used only in that guard.
 */
package com.ss.android.ugc.playerkit.cache;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import executor.AppExecutors;

public final class CacheIndex {
    /**
     * Starts with room for 200 URLs. Lists are CopyOnWriteArrayList, so one thread can iterate a
     * list while another appends to it.
     */
    public final Map<String, List<CacheEntry>> entries = new ConcurrentHashMap(200);

    public final void recordCache(long bytesPerSecond, long totalBytes, String url, String cacheKey) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(cacheKey) && bytesPerSecond > 0 && totalBytes > 0) {
            AppExecutors.getInstance().checkState();

            CacheEntry target;
            if (this.entries.containsKey(url)) {
                List<CacheEntry> items = this.entries.get(url);
                if (items.size() > 0) {
                    AppExecutors.getInstance().checkState();
                }

                target = null;
                //遍历CacheEntry列表，直到找到与cacheKey匹配的条目。
                for (CacheEntry item : items) {
                    if (item != null && cacheKey.equals(item.cacheKey)) {
                        target = item;
                        break;
                    }
                }

                //更新或创建条目
                if (target != null) {
                    // Only grows the count, so a smaller late report never lowers what is already
                    // recorded.
                    if (target.cachedBytes < totalBytes) {
                        target.cachedBytes = totalBytes;
                    }
                } else {
                    //创建新的CacheEntry并添加到列表中。
                    target = new CacheEntry(cacheKey, totalBytes);
                    items.add(target);
                }

                // Returns here so an existing URL's list is never replaced by the new-list path
                // below.
                return;
            }

            //创建新的条目
            target = new CacheEntry(cacheKey, totalBytes);
            List<CacheEntry> items = new CopyOnWriteArrayList();
            items.add(target);
            this.entries.put(url, items);
        }
    }

    public static final class CacheIndexHolder {
        public static final CacheIndex INSTANCE = new CacheIndex();
    }
}
