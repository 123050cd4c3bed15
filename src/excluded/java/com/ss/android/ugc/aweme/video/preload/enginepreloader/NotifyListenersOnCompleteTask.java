/*
 * Walks the preloader's weakly held PreloadCallback list and calls onPause on each listener still
 * reachable. Entries whose referent was collected are skipped.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import com.ss.android.ugc.aweme.video.preload.PreloadCallback;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NotifyListenersOnCompleteTask implements Runnable {

    public final EnginePreloader preloader;

    public final List items;

    public NotifyListenersOnCompleteTask(EnginePreloader preloader, List items) {
        this.preloader = preloader;
        this.items = items;
    }

    @Override
    public final void run() {
        // The list is cast to CopyOnWriteArrayList, so iteration sees a snapshot and tolerates
        // registration from other threads.
        for (WeakReference<PreloadCallback> reference : (CopyOnWriteArrayList<WeakReference<PreloadCallback>>) (CopyOnWriteArrayList) this.preloader.preloadCallbacks) {
            PreloadCallback callback = reference.get();
            if (callback != null) {
                callback.onPause();
            }
        }
    }
}
