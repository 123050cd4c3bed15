package com.ss.android.common_business.cross_platform.preload;

import org.json.JSONObject;

/**
 * Preload Info
 */
public final class PreloadInfo {
    /**
     * whether this spark is preloaded or not
     */
    public boolean isPreload;
    public String url;
    /**
     * params for spark
     */
    public JSONObject params;

    /**
     * Only isPreload is set here; url and params start null.
     */
    public PreloadInfo(boolean isPreload) {
        this.isPreload = isPreload;
    }
}
