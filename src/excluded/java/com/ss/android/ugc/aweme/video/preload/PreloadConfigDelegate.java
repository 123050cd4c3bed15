/*
 * PreloadSession that only holds the IVideoPreloadConfig it was built from;
 * IVideoPreloadConfig.createSession makes one on each call.
 */
package com.ss.android.ugc.aweme.video.preload;

import preloadconfig.PreloadSession;

public final class PreloadConfigDelegate implements PreloadSession {
    public final IVideoPreloadConfig config;

    public PreloadConfigDelegate(IVideoPreloadConfig iVideoPreloadConfig) {
        this.config = iVideoPreloadConfig;
    }
}
