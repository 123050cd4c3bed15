/*
 * Settings model holding a string-to-string cache directory map. It returns null if the map is
 * unset.
 */
package com.ss.android.ugc.playerkit.exp.model;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
public class CustomCacheDirConfigExp {
    private Map<String, String> customCacheConfig;

    public Map<String, String> getConfig() {
        return this.customCacheConfig;
    }
}
