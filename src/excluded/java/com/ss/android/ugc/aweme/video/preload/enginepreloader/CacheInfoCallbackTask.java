/*
 * Sends one cache-info report to every still-live PreloadCallback held by the preloader behind the
 * progress callback. Each listener gets onPrepare, and also onRelease when the report carries an
 * error. Listeners whose weak reference was already cleared are skipped.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import com.ss.android.ugc.aweme.video.preload.PreloadCallback;
import com.ss.ttvideoengine.DataLoaderHelper;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CacheInfoCallbackTask implements Runnable {

    /**
     * The inner progress callback; its outer preloader, reached through this$0, owns the weakly
     * held callback list.
     */
    public final EnginePreloader$PreloadProgressCallback progressCallback;

    public final DataLoaderHelper.DataLoaderTaskLoadProgress.CacheInfo cacheInfo;

    @Override
    public final void run() {
        // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed during
        // dispatch don't affect this pass.
        for (WeakReference<PreloadCallback> reference : (CopyOnWriteArrayList<WeakReference<PreloadCallback>>) (CopyOnWriteArrayList) this.progressCallback.this$0.preloadCallbacks) {
            PreloadCallback callback = reference.get();
            if (callback != null) {
                String key = this.cacheInfo.mKey;
                this.cacheInfo.getCacheSize();
                callback.onPrepare();
                com.ss.ttvideoengine.utils.Error error = this.cacheInfo.mError;
                if (error != null) {
                    error.toString();
                    callback.onRelease();
                }
            }
        }
    }

    public CacheInfoCallbackTask(EnginePreloader$PreloadProgressCallback progressCallback, DataLoaderHelper.DataLoaderTaskLoadProgress.CacheInfo cacheInfo) {
        this.progressCallback = progressCallback;
        this.cacheInfo = cacheInfo;
    }
}
