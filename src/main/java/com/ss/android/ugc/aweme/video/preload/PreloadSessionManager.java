/*
 * Singleton that holds an LRU cache of up to 100 sessions keyed by string. Because the constructor
 * is private, sessions can be created only through instance().
 */
package com.ss.android.ugc.aweme.video.preload;

import android.util.LruCache;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

public final class PreloadSessionManager {
    public static final PreloadSessionManager INSTANCE = new PreloadSessionManager();
    public final LruCache<String, PreloadSession> sessionCache;

    @Keep
    public static class PreloadSession {
        public String key;
        public String sourceId;
        public int speed;

        private PreloadSession() {
            // New sessions start with speed set to -3 rather than 0.
            this.speed = -3;
        }

        @NonNull
        public static PreloadSession instance() {
            return new PreloadSession();
        }
    }

    public PreloadSessionManager() {
        this.sessionCache = new LruCache<>(100);
    }
}
