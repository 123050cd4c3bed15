/*
 * Base class for engine components. It pulls the engine config, player config, event logger and
 * playback info from an EngineInfoProvider once, at construction, and keeps them in final fields
 * that subclasses can read.
 */
package com.ss.ttvideoengine.component;

import androidx.annotation.NonNull;

import com.ss.ttvideoengine.PlaybackInfo;
import com.ss.ttvideoengine.configcenter.IConfig;
import com.ss.ttvideoengine.log.IVideoEventLogger;

public class BaseEngineComponent implements EngineComponent {

    @NonNull protected final EngineInfoProvider mProvider;
    @NonNull protected final IConfig mEngineConfig;
    @NonNull protected final IConfig mPlayerConfig;
    @NonNull protected final IVideoEventLogger mLogger;
    @NonNull protected final PlaybackInfo mPlaybackInfo;

    /**
     * All four values are fetched eagerly, so the provider must already return them when the
     * component is built. If the provider later returns different objects, these fields still hold
     * the first ones.
     */
    public BaseEngineComponent(EngineInfoProvider provider) {
        this.mProvider = provider;
        this.mEngineConfig = provider.getEngineConfig();
        this.mPlayerConfig = provider.getPlayerConfig();
        this.mLogger = provider.getVideoEventLogger();
        this.mPlaybackInfo = provider.getPlaybackInfo();
    }
}
