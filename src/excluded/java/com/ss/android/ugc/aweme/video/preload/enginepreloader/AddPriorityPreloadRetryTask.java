/*
 * Submits one prebuilt media to TTVideoEngine as a priority preload when run.
 * PreloadMediaRetryTask posts it to the main handler after building the media.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.preload.PreloadModelMedia;

import executor.AppExecutors;

public final class AddPriorityPreloadRetryTask implements Runnable {

    public final PreloadModelMedia media;

    @Override
    public final void run() {
        PreloadModelMedia media = this.media;
        try {
            TTVideoEngine.addPriorityPreloadTask(media);
        } catch (Exception e) {
            // Failures are reported to the ensure hook instead of escaping run, so the handler
            // thread never sees the exception.
            AppExecutors.getEnsure().ensureNotReachHere();
        }
    }

    public AddPriorityPreloadRetryTask(PreloadModelMedia preloadModelMedia) {
        this.media = preloadModelMedia;
    }
}
