/*
 * Notifies every PreloadCallback the preloader still references by calling onPause on each.
 * Callbacks already cleared from their weak reference are passed over without error.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import com.ss.android.ugc.aweme.video.preload.PreloadCallback;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NotifyListenersOnReadyTask implements Runnable {

    public final EnginePreloader preloader;

    public final List items;

    public NotifyListenersOnReadyTask(EnginePreloader preloader, List items) {
        this.preloader = preloader;
        this.items = items;
    }

    @Override
    public final void run() {
        // Iterating the copy-on-write list reads a fixed snapshot, so callbacks registered during
        // the loop are only reached by a later notification.
        for (WeakReference<PreloadCallback> reference : (CopyOnWriteArrayList<WeakReference<PreloadCallback>>) (CopyOnWriteArrayList) this.preloader.preloadCallbacks) {
            PreloadCallback callback = reference.get();
            if (callback != null) {
                callback.onPause();
            }
        }
    }
}
