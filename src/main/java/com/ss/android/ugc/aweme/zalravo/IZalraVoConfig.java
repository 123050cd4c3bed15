/*
 * Config interface in which every method has a default: a DefaultAppConfig, a
 * NoOpPreloaderExperiment, and a PreloadPlayerConfig built from getPreloaderExperiment. Overriding
 * only getPreloaderExperiment therefore also changes the default player config. Each call creates
 * a new object.
 */
package com.ss.android.ugc.aweme.zalravo;

import com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment;
import com.ss.android.ugc.playerkit.simapicommon.IAppConfig;

import app.player.defaults.DefaultAppConfig;

import video.preload.NoOpPreloaderExperiment;
import preloadconfig.PreloadPlayerConfig;

public interface IZalraVoConfig {

    default IAppConfig getAppConfig() {
        return new DefaultAppConfig();
    }

    default PreloadPlayerConfig getPlayerConfig() {
        return new PreloadPlayerConfig(getPreloaderExperiment());
    }

    default IPreloaderExperiment getPreloaderExperiment() {
        return new NoOpPreloaderExperiment();
    }

}
