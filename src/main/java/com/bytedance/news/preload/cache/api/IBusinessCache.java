/*
 * Channel-scoped source cache keyed by strings: reads return the source text or a
 * SourceCacheState, and deleting several keys reports through a callback.
 */
package com.bytedance.news.preload.cache.api;

import internal.sdk.news.preload.cache.SourceCacheState;

import java.util.List;

public interface IBusinessCache {
    void deleteSource(String channel, List<String> keys, String extra, Callback callback);

    String getSource(String channel, String key, String extra);

    SourceCacheState getSourceWithCacheState(String channel, String key, String extra);
}
