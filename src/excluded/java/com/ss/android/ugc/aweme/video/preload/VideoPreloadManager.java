/*
 * Preload manager that forwards size and running-state queries to one Preloader created on first
 * use. The constructor takes its PreloadTaskManager from PreloadConfigHolder. The first
 * getPreloader call asks the config's experiment for a preloader type and gets the preloader from
 * a PreloaderFactory, also made on first use, which starts it.
 */
package com.ss.android.ugc.aweme.video.preload;

import android.util.LruCache;

import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate;

import app.player.stub.PreloadTaskManager;

public class VideoPreloadManager implements IVideoPreloadManager {
    public final PreloadTaskManager config;
    public volatile Preloader preloader;
    public PreloaderFactory preloaderFactory;

    public VideoPreloadManager() {
        new LruCache(1048576);
        // Reading the constant loads the constants holder before the config is built.
        int defaultValue = PreloadConfigHolder.PreloadConstants.DEFAULT_VALUE;
        this.config = PreloadConfigHolder.getConfig();
    }

    @Override
    public final long getPreloadedSize(String str) {
        return getPreloader().getPreloadedSize(str);
    }

    @Override
    public final long getCachedSize(String str) {
        return getPreloader().getCachedSize(str);
    }

    @Override
    public final long getPreloadedSizeByRate(SimBitRate simBitRate, boolean flag) {
        return getPreloader().getPreloadedSizeByRate(simBitRate, flag);
    }

    @Override
    public final long getCachedSizeByRate(SimBitRate simBitRate) {
        return getPreloader().getCachedSizeByRate(simBitRate);
    }

    @Override
    public final boolean isRunning() {
        return getPreloader().isRunning();
    }

    /**
     * Double-checked lazy creation: the volatile field gives a lock-free fast path once it is set,
     * and the synchronized block ensures that concurrent first calls create only one preloader.
     */
    public final Preloader getPreloader() {
        if (this.preloader != null) {
            return this.preloader;
        }
        synchronized (this) {
            if (this.preloader == null) {
                this.preloader = getPreloaderFactory().getPreloader(this.config.getPreloaderExperiment().getPreloaderType(), this.config);
                this.preloader.getCacheKey();
            }
        }
        return this.preloader;
    }

    /**
     * Synchronized so that two threads cannot each create a factory; here it is called only from
     * inside getPreloader's lock.
     */
    private synchronized PreloaderFactory getPreloaderFactory() {
        if (this.preloaderFactory == null) {
            this.preloaderFactory = new PreloaderFactory();
        }
        return this.preloaderFactory;
    }
}
