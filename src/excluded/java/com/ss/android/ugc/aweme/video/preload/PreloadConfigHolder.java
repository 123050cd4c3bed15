/*
 * Supplies the PreloadTaskManager. getConfig returns the static field when it is set. Otherwise it
 * fetches the injected IVideoPreloadConfig, wraps it with the injected wrapper and builds a
 * manager around the result.
 */
package com.ss.android.ugc.aweme.video.preload;

import com.ss.android.ugc.playerkit.injector.InjectedConfigManager;

import app.player.stub.PreloadTaskManager;

public final class PreloadConfigHolder {
    public static PreloadTaskManager config;

    public static PreloadTaskManager getConfig() {
        PreloadTaskManager preloadTaskManager = config;
        // The manager built here is returned without being written to config, so every call made
        // while config is null builds a fresh one.
        if (preloadTaskManager == null) {
            IVideoPreloadConfig iVideoPreloadConfig = (IVideoPreloadConfig) InjectedConfigManager.getConfig(IVideoPreloadConfig.class);
            IVideoPreloadConfigInjectWrapper iVideoPreloadConfigInjectWrapper = (IVideoPreloadConfigInjectWrapper) InjectedConfigManager.getConfig(IVideoPreloadConfigInjectWrapper.class);
            preloadTaskManager = new PreloadTaskManager(iVideoPreloadConfigInjectWrapper.wrap(iVideoPreloadConfig));
        }
        return preloadTaskManager;
    }

    public static final class PreloadConstants {
        public static final int DEFAULT_VALUE;

        static {
            DEFAULT_VALUE = 0;
        }
    }
}
