/*
 * Contract for a Key-to-PreloadSource store; TTPreload passes its instance to SourceLoader for
 * lookups.
 */
package com.bytedance.news.preload.cache;

import com.bytedance.news.preload.cache.api.Key;

import internal.sdk.news.preload.cache.PreloadSource;

public interface Cache {

    void put(Key key, PreloadSource source);

    PreloadSource get(Key key);

    void delete(Key key);

    void clear();

    long size();

}
