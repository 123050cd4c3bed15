/*
 * Per-type Preloader cache like PreloaderCache, except that a newly obtained preloader gets
 * onStart() and isRunning() before it is stored. As a result, only the first request for each type
 * starts a preloader.
 */
package com.ss.android.ugc.aweme.video.preload;

import java.util.HashMap;
import java.util.Map;

import app.player.stub.PreloadTaskManager;
import reflection.InstanceCache;

public final class PreloaderFactory {
    public final Map<IVideoPreloadManager.Type, Preloader> preloaderMap;

    public PreloaderFactory() {
        this.preloaderMap = new HashMap();
    }

    public final Preloader getPreloader(IVideoPreloadManager.Type type, PreloadTaskManager preloadTaskManager) {
        if (this.preloaderMap.containsKey(type)) {
            return this.preloaderMap.get(type);
        }
        preloadTaskManager.getPreloaderExperiment();
        Preloader preloader = (Preloader) InstanceCache.getInstance(type.type);
        preloader.onStart();
        preloader.isRunning();
        this.preloaderMap.put(type, preloader);
        return preloader;
    }
}
