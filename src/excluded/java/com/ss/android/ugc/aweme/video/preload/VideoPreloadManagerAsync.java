/*
 * Preload manager whose size queries return 0 until the shared static initialized flag is set,
 * with isRunning() doing that initialization. isRunning gets the preloader, which is created on
 * first use, records whether it is running as initialized, and walks the listener list. Preloaders
 * come from a PreloaderCache, which does not call onStart, unlike the PreloaderFactory used by
 * VideoPreloadManager.
 */
package com.ss.android.ugc.aweme.video.preload;

import android.annotation.SuppressLint;

import com.ss.android.ugc.playerkit.coldboot.Cbof;
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import app.player.stub.PreloadTaskManager;

public class VideoPreloadManagerAsync implements IVideoPreloadManager {
    /**
     * These flags are static, so one instance's successful isRunning() makes the size queries on
     * every instance forward to their preloaders.
     */
    public static volatile boolean initialized;
    public static volatile boolean initializing;
    public final PreloadTaskManager config;
    public final CopyOnWriteArrayList<PreloadListener> listeners = new CopyOnWriteArrayList<>();
    public volatile Preloader preloader;
    public PreloaderCache preloaderFactory;

    public VideoPreloadManagerAsync() {
        // Reading the constant loads the constants holder before the config is built.
        int defaultValue = PreloadConfigHolder.PreloadConstants.DEFAULT_VALUE;
        this.config = PreloadConfigHolder.getConfig();
    }

    @Override
    public final long getPreloadedSize(String str) {
        // Before initialization the size is reported as 0, and no preloader is created.
        if (initialized) {
            return getPreloader().getPreloadedSize(str);
        }
        return 0;
    }

    @Override
    public final long getCachedSize(String str) {
        if (initialized) {
            return getPreloader().getCachedSize(str);
        }
        return 0;
    }

    @Override
    public final long getPreloadedSizeByRate(SimBitRate simBitRate, boolean flag) {
        if (initialized) {
            return getPreloader().getPreloadedSizeByRate(simBitRate, flag);
        }
        return 0;
    }

    @Override
    public final long getCachedSizeByRate(SimBitRate simBitRate) {
        if (initialized) {
            return getPreloader().getCachedSizeByRate(simBitRate);
        }
        return 0;
    }

    @Override
    @SuppressLint({"LongLogTag"})
    public final boolean isRunning() {
        // The check runs only when initialization is neither finished nor in progress, and any
        // call made while it is in progress returns the current value. Once initialized is true,
        // later calls return it without touching the preloader. If the preloader reports false,
        // the next call tries again.
        if (!initialized && !initializing) {
            initializing = true;
            initialized = getPreloader().isRunning();
            if (initialized) {
                ArrayList<Runnable> pendingTasks = Cbof.pendingTasks;
            }
            for (int i = 0; i < this.listeners.size(); i++) {
                if (this.listeners.get(i) != null) {
                    this.listeners.get(i).getClass();
                }
            }
            initializing = false;
        }
        return initialized;
    }

    public final Preloader getPreloader() {
        if (this.preloader != null) {
            return this.preloader;
        }
        // Uses the same double-checked pattern as VideoPreloadManager.getPreloader, but without
        // the getCacheKey call.
        synchronized (this) {
            if (this.preloader == null) {
                this.preloader = getPreloaderCache().getPreloader(this.config.getPreloaderExperiment().getPreloaderType(), this.config);
            }
        }
        return this.preloader;
    }

    private synchronized PreloaderCache getPreloaderCache() {
        if (this.preloaderFactory == null) {
            this.preloaderFactory = new PreloaderCache();
        }
        return this.preloaderFactory;
    }

    public final class PreloadListener {
    }
}
