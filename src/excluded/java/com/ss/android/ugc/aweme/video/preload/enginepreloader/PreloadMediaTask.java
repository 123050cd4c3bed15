/*
 * A two-stage submit for one model. This task builds the PreloadModelMedia, then posts an
 * AddPriorityPreloadTask to the preloader's main handler, which makes the actual engine call
 * there.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;
import com.ss.ttvideoengine.preload.PreloadModelMedia;

import executor.AppExecutors;

public final class PreloadMediaTask implements Runnable {

    public final EnginePreloader preloader;

    public final SimVideoUrlModel model;

    @Override
    public final void run() {
        try {
            PreloadModelMedia buildPreloadMedia = this.preloader.buildPreloadMedia(this.model);
            if (buildPreloadMedia == null) {
                return;
            }
            this.preloader.mainHandler.post(new AddPriorityPreloadTask(buildPreloadMedia));
        } catch (Exception e) {
            // Build failures are reported to the ensure hook; no media is posted, so the model is
            // not preloaded.
            AppExecutors.getEnsure().ensureNotReachHere();
        }
    }

    public PreloadMediaTask(EnginePreloader enginePreloader, SimVideoUrlModel simVideoUrlModel) {
        this.preloader = enginePreloader;
        this.model = simVideoUrlModel;
    }
}
