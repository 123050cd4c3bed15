package com.ss.android.ugc.playerkit.model;

/**
 * The cache a preload writes to: the normal cache (no folder of its own) or a kept folder, such
 * as the offline-mode one. Written from its callers: the preload type and the protected-dir
 * default read the folder name.
 */
public enum ExCacheDir {
    Normal(""),
    OfflineMode("offline_mode");

    private final String cacheDir;

    ExCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    public String getCacheDir() {
        return cacheDir;
    }
}
