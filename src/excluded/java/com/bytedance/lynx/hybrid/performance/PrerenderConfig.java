/*
 * Prerender settings built on PrerenderTidyConfig; getPreloadLimit returns the fixed maxCount of
 * 1, and the other fields start with defaults.
 */
package com.bytedance.lynx.hybrid.performance;

import android.content.Context;

import app.common.PerformanceToggle;

import bridge.BooleanStringCallback;

import com.bytedance.lynx.hybrid.param.HybridContext;

public final class PrerenderConfig extends PrerenderTidyConfig {
    public final int maxCount = 1;
    public boolean preloadEnabled2 = true;
    public BooleanStringCallback<? super Context, ? super String, ? super HybridContext, ? extends PerformanceToggle> viewCreator;
    /**
     * Defaults to Integer.MAX_VALUE, so there is no size limit unless it is changed.
     */
    public int maxCacheSize = Integer.MAX_VALUE;
    public int expireSeconds = -1;

    @Override
    public final int getPreloadLimit() {
        return maxCount;
    }
}
