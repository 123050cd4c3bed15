/*
 * Holds an INIT_MARKER of 0 and sends a gecko_clean event to dev_feature_stability that carries
 * the scene, channel id and status given to reportClean.
 */
package com.ss.android.components_impl.gecko_impl;

import com.welsato.common.track.LogParams;

import com.ss.commonbusiness.context.track.TrackEventsKt;

public final class GeckoStats {
    public static final int INIT_MARKER;

    static {
        INIT_MARKER = 0;
    }

    /**
     * Each call sends one event, and nothing is cached or deduplicated.
     */
    public static void reportClean(int status, long channelId, String scene) {
        LogParams logParams = new LogParams();
        logParams.put("type", "gecko_clean");
        logParams.put("scene", scene);
        logParams.put("channel_id", channelId);
        logParams.put("status", status);
        TrackEventsKt.trackEvent("dev_feature_stability", logParams, false);
    }
}
