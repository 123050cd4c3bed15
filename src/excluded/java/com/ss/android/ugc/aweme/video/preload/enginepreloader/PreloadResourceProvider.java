/*
 * Supplies the data loader with the key, URLs, byte budget and cache directory for one preload of
 * a model. Play info is resolved through the environment's resolver by whichever of getKey,
 * getUrls or getPreloadSize runs first, then kept in playInfo. getKey also reports cache details
 * and the source id to the preloader. getUrls records the network speed on the session and stores
 * source info in PlayerCache.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.video.preload.PreloadSessionManager;
import com.ss.android.ugc.aweme.video.preload.PreloadType;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import com.ss.ttvideoengine.DataLoaderResourceProvider;

import playercache.PlayerCache;
import playerconfig.PlayerConfig;
import playinfo.PlayInfo;
import videoinfo.CacheItemInfo;

public final class PreloadResourceProvider implements DataLoaderResourceProvider {

    /** Resolved lazily on the first call that needs it. */
    public PlayInfo playInfo;

    public final EnginePreloader preloader;

    public final SimVideoUrlModel model;

    public final PreloadSessionManager.PreloadSession session;

    public final boolean forceUpdateSpeed;

    public final int preloadSize;

    public final String sourceId;

    public final PreloadType preloadType;

    @Override
    public final String getKey() {
        // Resolution goes through getUrls so that its side effects, the session speed and the
        // source info, happen no matter which method the loader calls first.
        if (this.playInfo == null) {
            getUrls();
        }
        if (this.playInfo != null) {
            this.preloader.updateCacheInfo(this.model, this.preloadSize, this.playInfo.key);
        }
        PlayInfo info = this.playInfo;
        String key = info != null ? info.key : null;
        // A null key from failed resolution skips this step and is returned as null.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(this.sourceId)) {
            this.preloader.cacheSourceId(key, this.sourceId);
        }
        return key;
    }

    @Override
    public final String[] getUrls() {
        // Null is not cached, so resolution is retried on each call while the resolver keeps
        // returning null.
        if (this.playInfo == null) {
            int speed = this.preloader.getNetworkSpeed();
            this.playInfo = this.preloader.playerEnv.getPlayInfoResolver().resolve(this.model, PlayerConfig.current.getPlayerType());
            // Speed is recorded only when there is a session, and then only if the model has
            // nothing cached yet or forceUpdateSpeed is set. For example, a cache size of 0
            // records it, while a size of 5000 without the flag does not.
            if (!(this.session == null || (this.preloader.getCacheSize(this.model) > 0 && !this.forceUpdateSpeed))) {
                this.session.speed = speed;
            }
        }
        PlayInfo info = this.playInfo;
        if (info != null) {
            String[] urls = info.urls;
            if (urls != null && urls.length > 0) {
                String firstUrl = urls[0];
                // Source info is stored only when the resolved URL list is non-empty and the model
                // has a source id.
                if (!TextUtils.isEmpty(this.model.getSourceId())) {
                    PlayerCache.instance.putSourceInfo(this.model.getSourceId(), this.playInfo.sourceInfo);
                }
            }
        }
        PlayInfo resolved = this.playInfo;
        if (resolved != null) {
            return resolved.urls;
        }
        return null;
    }

    @Override
    public final long getPreloadSize() {
        if (this.playInfo == null) {
            getUrls();
        }
        // Without resolved play info the requested preloadSize is returned unchanged; a request of
        // 800000 yields 800000.
        int size = this.preloadSize;
        if (this.playInfo != null) {
            this.preloader.playerEnv.getPreloadStrategy().getPreloadSizeStrategy();
            CacheItemInfo sourceInfo = this.playInfo.sourceInfo;
            if (sourceInfo != null) {
                if (sourceInfo.getSize() > this.preloadSize && this.playInfo.sourceInfo.getSize() - this.preloadSize <= 0) {
                    size = this.playInfo.sourceInfo.getSize();
                }
            } else if (this.model.getSize() > this.preloadSize && this.model.getSize() - this.preloadSize <= 0) {
                size = (int) this.model.getSize();
            }
        }
        return (long) size;
    }

    @Override
    public final String getCacheDir() {
        // The directory comes from the preload type and is resolved by the preloader; it does not
        // depend on play info.
        return this.preloader.resolveCacheDir(this.preloadType.cacheDir);
    }

    public PreloadResourceProvider(EnginePreloader enginePreloader, SimVideoUrlModel simVideoUrlModel, PreloadSessionManager.PreloadSession preloadSession, boolean z, int i, String str, PreloadType preloadType) {
        this.preloader = enginePreloader;
        this.model = simVideoUrlModel;
        this.session = preloadSession;
        this.forceUpdateSpeed = z;
        this.preloadSize = i;
        this.sourceId = str;
        this.preloadType = preloadType;
    }
}
