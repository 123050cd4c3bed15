/*
 * Builds a preload media for one model off the main thread, then hands it to the main handler as
 * an AddPriorityPreloadRetryTask, so the engine submission itself runs on the handler's thread.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import com.ss.ttvideoengine.preload.PreloadModelMedia;

import executor.AppExecutors;

public final class PreloadMediaRetryTask implements Runnable {

    public final EnginePreloader preloader;

    public final SimVideoUrlModel model;

    @Override
    public final void run() {
        try {
            PreloadModelMedia buildPreloadMedia = this.preloader.buildPreloadMedia(this.model);
            // A null build result means there is nothing to preload, and no task is posted.
            if (buildPreloadMedia == null) {
                return;
            }
            this.preloader.mainHandler.post(new AddPriorityPreloadRetryTask(buildPreloadMedia));
        } catch (Exception e) {
            AppExecutors.getEnsure().ensureNotReachHere();
        }
    }

    public PreloadMediaRetryTask(EnginePreloader enginePreloader, SimVideoUrlModel simVideoUrlModel) {
        this.preloader = enginePreloader;
        this.model = simVideoUrlModel;
    }
}
