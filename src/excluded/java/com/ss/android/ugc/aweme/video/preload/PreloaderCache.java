/*
 * Keeps one Preloader per preloader type. The first request for a type obtains an instance from
 * InstanceCache using the type's type value and stores it, and later requests return the stored
 * instance.
 */
package com.ss.android.ugc.aweme.video.preload;

import java.util.HashMap;
import java.util.Map;

import app.player.stub.PreloadTaskManager;
import reflection.InstanceCache;

public final class PreloaderCache {
    public final Map<IVideoPreloadManager.Type, Preloader> preloaderMap;

    public PreloaderCache() {
        // This is a plain HashMap with no locking; VideoPreloadManagerAsync reaches it only from
        // inside its synchronized block.
        this.preloaderMap = new HashMap();
    }

    public final Preloader getPreloader(IVideoPreloadManager.Type type, PreloadTaskManager preloadTaskManager) {
        if (this.preloaderMap.containsKey(type)) {
            return this.preloaderMap.get(type);
        }
        Preloader preloader = (Preloader) InstanceCache.getInstance(type.type);
        this.preloaderMap.put(type, preloader);
        return preloader;
    }
}
