/*
 * Maps a URL string to a CacheInfoEntry using TTVideoEngine's quick cache-size lookup, which gives
 * only the cached byte count, so the media size stays zero.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import com.ss.android.ugc.playerkit.cache.model.CacheInfoEntry;
import com.ss.ttvideoengine.TTVideoEngine;

import mapper.ValueMapper;

public final class CacheSizeQueryFunction implements ValueMapper {

    @Override
    public final Object apply(Object o) {
        String url = (String) o;
        int i = EnginePreloader.LOG_FLAG;
        long cachedSize = TTVideoEngine.tryQuickQueryCacheFileSize(url);
        return new CacheInfoEntry(url, 0L, cachedSize);
    }
}
