/*
 * Maps a URL string to a CacheInfoEntry built from the data loader's cache record for it: the
 * media size and the bytes cached from offset zero.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import com.ss.android.ugc.playerkit.cache.model.CacheInfoEntry;
import com.ss.ttvideoengine.DataLoaderHelper;

import mapper.ValueMapper;

public final class CacheInfoQueryFunction implements ValueMapper {

    @Override
    public final Object apply(Object o) {
        String url = (String) o;
        int i = EnginePreloader.LOG_FLAG;
        DataLoaderHelper.DataLoaderCacheInfo cacheInfo = DataLoaderHelper.getDataLoader().getCacheInfo(url);
        // An unknown URL yields zeros for both sizes rather than null.
        return cacheInfo == null ? new CacheInfoEntry(url, 0L, 0L) : new CacheInfoEntry(url, cacheInfo.mMediaSize, cacheInfo.mCacheSizeFromZero);
    }
}
