/*
 * Turns per-item preloader callbacks for one SimVideoUrlModel into PreloadTaskListener events on
 * the preloader's taskListeners. The info's key selects the event: key 2 may lead to onTaskFinish,
 * key 3 gives onTaskStart, key 5 gives onCancel, and any other key does nothing. A null info is
 * ignored, and with a null model no listener is notified.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import android.util.Pair;

import com.ss.android.ugc.aweme.video.preload.PreloadTaskListener;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import com.ss.ttvideoengine.DataLoaderHelper;
import com.ss.ttvideoengine.IPreLoaderItemCallBackListener;
import com.ss.ttvideoengine.PreLoaderItemCallBackInfo;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PreloadItemCallbackListener implements IPreLoaderItemCallBackListener {

    public final EnginePreloader preloader;

    public final SimVideoUrlModel model;

    @Override
    public final void preloadItemInfo(PreLoaderItemCallBackInfo preLoaderItemCallBackInfo) {
        if (preLoaderItemCallBackInfo == null) {
            return;
        }
        if (this.model != null) {
            switch (preLoaderItemCallBackInfo.getKey()) {
                // Finish needs progress data. For example, 102400 bytes cached from zero notifies
                // listeners, 102399 does not, and a missing preloadDataInfo notifies nobody.
                case 2: {
                    DataLoaderHelper.DataLoaderTaskProgressInfo preloadDataInfo = preLoaderItemCallBackInfo.preloadDataInfo;
                    // only report once at least 100 KB are cached from the start
                    if (preloadDataInfo != null && preloadDataInfo.mCacheSizeFromZero >= 102400L) {
                        // Each qualifying progress report notifies every listener again, so
                        // repeated reports above the threshold call onTaskFinish more than once.
                        for (PreloadTaskListener listener : (CopyOnWriteArrayList<PreloadTaskListener>) (CopyOnWriteArrayList) this.preloader.taskListeners) {
                            Pair.create(this.model, preLoaderItemCallBackInfo.preloadDataInfo.mLocalFilePath);
                            listener.onTaskFinish();
                        }
                    }
                    break;
                }
                case 3:
                    // Start and cancel fire for every registered listener with no size check and
                    // no payload.
                    for (PreloadTaskListener listener : (CopyOnWriteArrayList<PreloadTaskListener>) (CopyOnWriteArrayList) this.preloader.taskListeners) {
                        listener.onTaskStart();
                    }
                    break;
                case 5:
                    new ArrayList<>().add(this.model);
                    for (PreloadTaskListener listener : (CopyOnWriteArrayList<PreloadTaskListener>) (CopyOnWriteArrayList) this.preloader.taskListeners) {
                        listener.onCancel();
                    }
                    break;
                default:
                    break;
            }
        }
        preLoaderItemCallBackInfo.getKey();
    }

    public PreloadItemCallbackListener(EnginePreloader enginePreloader, SimVideoUrlModel simVideoUrlModel) {
        this.preloader = enginePreloader;
        this.model = simVideoUrlModel;
    }
}
