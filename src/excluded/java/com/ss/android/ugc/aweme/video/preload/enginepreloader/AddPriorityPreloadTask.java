/*
 * On run, submits a prebuilt media to TTVideoEngine as a priority preload. PreloadMediaTask builds
 * the media and posts this task to the preloader's main handler.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.preload.PreloadModelMedia;

import executor.AppExecutors;

public final class AddPriorityPreloadTask implements Runnable {

    public final PreloadModelMedia media;

    @Override
    public final void run() {
        PreloadModelMedia media = this.media;
        try {
            TTVideoEngine.addPriorityPreloadTask(media);
        } catch (Exception e) {
            // Exceptions go to the ensure hook instead of escaping run.
            AppExecutors.getEnsure().ensureNotReachHere();
        }
    }

    public AddPriorityPreloadTask(PreloadModelMedia preloadModelMedia) {
        this.media = preloadModelMedia;
    }
}
