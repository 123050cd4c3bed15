/*
 * When run, checks that the target is a PreloadTaskHost and then asks the player engine manager's
 * controller to clean up.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import engine.PlayerEngineManager;
import preload.PreloadTarget;
import video.preload.PreloadTaskHost;

public final class PreloadCleanupTask implements Runnable {

    public final PreloadTarget target;

    @Override
    public final void run() {
        PreloadTarget target = this.target;
        try {
            ((PreloadTaskHost) target).getClass();
            // A ClassCastException from a non-host target, a null target, or any cleanup failure
            // is caught, and in each case cleanup is simply skipped.
            PlayerEngineManager.get().getController().cleanup();
        } catch (Exception e) {
            // best effort, failures are ignored
        }
    }

    public PreloadCleanupTask(PreloadTarget preloadTarget) {
        this.target = preloadTarget;
    }
}
