/*
 * Lazily creates the process-wide IVideoPreloadManager through IVideoPreloadManager.get(), using
 * double-checked locking on a dedicated lock object so that concurrent first callers receive the
 * same instance.
 */
package com.ss.android.ugc.aweme.video.preload;

public final class PreloadManagerHolder {
    public static final Object lock = new Object();
    public static volatile IVideoPreloadManager preloadManager = null;

    public static IVideoPreloadManager getPreloadManager() {
        if (preloadManager == null) {
            synchronized (lock) {
                if (preloadManager == null) {
                    preloadManager = IVideoPreloadManager.get();
                }
            }
        }
        return preloadManager;
    }
}
