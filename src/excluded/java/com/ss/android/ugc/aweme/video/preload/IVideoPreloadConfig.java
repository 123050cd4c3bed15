/*
 * Configuration contract a preloader reads from. The data source, lifecycle listener, limits,
 * network client, cache path, experiment, session info, resolution choice and per-request callback
 * must be supplied, while the rest have defaults. These defaults report zero speeds, -1 for the
 * scene and network type, and null providers, and they set the debug, test and low-device flags to
 * false while leaving next-item preloading on. createSession wraps this config in a
 * PreloadConfigDelegate.
 */
package com.ss.android.ugc.aweme.video.preload;

import com.ss.android.ugc.aweme.player.sdk.api.INetClient;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerConfig;
import com.ss.android.ugc.aweme.player.sdk.model.IResolution;
import com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.HashMap;
import java.util.Map;

import playinfo.PlayInfoProvider;
import preloadconfig.DataSource;
import app.player.api.LifecycleListener;
import app.player.api.LimitConfig;
import preloadconfig.PreloadSession;
import preloadconfig.PreloadTarget;
import app.player.api.SessionInfoProvider;
import preloadrequest.PreloadRequest;
import urlmodel.UrlParams;

public interface IVideoPreloadConfig {
    default void onInit() {
    }

    default PlayInfoProvider getCacheListener() {
        return null;
    }

    DataSource getDataSource();

    default float getDowngradeSpeed() {
        return 0.0f;
    }

    default int getBiPreloadSceneIntelligent() {
        return -1;
    }

    /**
     * The default ignores its argument and returns a new empty HashMap on each call, so a caller
     * that adds entries does not affect other calls.
     */
    default Map<String, String> getHeaders(String str) {
        return new HashMap();
    }

    default float getHighSpeed() {
        return 0.0f;
    }

    LifecycleListener getLifecycleListener();

    LimitConfig getLimitConfig();

    INetClient getNetClient();

    default int getNetworkType() {
        return -1;
    }

    default PlayerConfig getPlayerConfig() {
        return null;
    }

    PreloadTarget getPreloadCachePath();

    default boolean getPreloadNext() {
        return true;
    }

    IPreloaderExperiment getPreloaderExperiment();

    default boolean isDebug() {
        return false;
    }

    boolean isEnabled();

    default boolean isLowDevice() {
        return false;
    }

    boolean isPreloadEnabled();

    default boolean isTest() {
        return false;
    }

    default UrlParams getUrlParams(SimVideoUrlModel model) {
        return null;
    }

    SessionInfoProvider getSessionInfoProvider();

    /**
     * Each call returns a new delegate that holds this config.
     */
    default PreloadSession createSession() {
        return new PreloadConfigDelegate(this);
    }

    IResolution getResolution(String str, PreloadRequest request);

    void onPreloadRequest(SimVideoUrlModel model, PreloadRequest request, boolean flag);
}
