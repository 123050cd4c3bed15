/*
 * Settings model listing protected cache directories. When the list is unset, getConfig stores and
 * returns a one-element list holding the offline-mode cache directory.
 */
package com.ss.android.ugc.playerkit.exp.model;

import androidx.annotation.Keep;

import com.ss.android.ugc.playerkit.model.ExCacheDir;

import java.util.Arrays;
import java.util.List;

@Keep
public class CustomProtectCacheDirExp {
    private List<String> customCacheConfig;

    public List<String> getConfig() {
        if (customCacheConfig == null) {
            // Arrays.asList is fixed-size, so callers adding to or removing from this default list
            // get UnsupportedOperationException.
            customCacheConfig = Arrays.asList(ExCacheDir.OfflineMode.getCacheDir());
        }
        return customCacheConfig;
    }
}
