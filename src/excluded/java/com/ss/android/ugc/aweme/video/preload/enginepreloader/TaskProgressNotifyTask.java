/*
 * Relays one progress report from the data loader to the outer preloader's PreloadCallback list.
 * Each still-live callback gets onReady, and a PROGRESS event is sent through the EventDispatcher
 * once for each such callback.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import com.ss.android.ugc.aweme.video.preload.PreloadCallback;
import com.ss.ttvideoengine.DataLoaderHelper;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

import callback.PreloaderCallbackEvent;
import event.EventDispatcher;

public final class TaskProgressNotifyTask implements Runnable {

    public final EnginePreloader$PreloadProgressCallback progressCallback;

    public final DataLoaderHelper.DataLoaderTaskProgressInfo progressInfo;

    @Override
    public final void run() {
        for (WeakReference<PreloadCallback> reference : (CopyOnWriteArrayList<WeakReference<PreloadCallback>>) (CopyOnWriteArrayList) this.progressCallback.this$0.preloadCallbacks) {
            PreloadCallback callback = reference.get();
            if (callback != null) {
                String key = this.progressInfo.mKey;
                callback.onReady();
                // The event is sent inside the loop, so with three live callbacks it fires three
                // times, and with none it never fires.
                EventDispatcher.getInstance().dispatch(new PreloaderCallbackEvent(), "PreloaderCallback_PROGRESS");
            }
        }
    }

    public TaskProgressNotifyTask(EnginePreloader$PreloadProgressCallback progressCallback, DataLoaderHelper.DataLoaderTaskProgressInfo dataLoaderTaskProgressInfo, long current, long total) {
        this.progressCallback = progressCallback;
        this.progressInfo = dataLoaderTaskProgressInfo;
    }
}
