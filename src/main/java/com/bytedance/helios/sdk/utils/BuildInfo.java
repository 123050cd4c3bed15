/*
 * Lazily reads build metadata from properties files in the application's assets and caches each
 * value in a static field. getReleaseBuild reads release_build from one file and getCommit reads
 * commit from another, each under its own lock. Each getter checks the field before locking and
 * again inside the lock, so a thread that waited reuses a value another thread already loaded. If
 * the application is unavailable or reading fails, an empty string is returned and nothing is
 * cached, so a later call tries again.
 */
package com.bytedance.helios.sdk.utils;

import android.app.Application;

import com.bytedance.helios.sdk.HeliosEnvImpl;

import java.io.InputStream;
import java.util.Properties;

import org.jetbrains.annotations.NotNull;

public final class BuildInfo {
    public static String releaseBuild = null;
    public static String buildChannel = null;
    public static String commit = null;

    @NotNull
    public final static Object releaseLock = new Object();

    @NotNull
    public final static Object cacheLock = new Object();

    @NotNull
    public final static Object commitLock = new Object();

    @NotNull
    public static String getReleaseBuild() {
        // Fast path: once cached, the value is returned without locking.
        if (releaseBuild == null) {
            Application app = HeliosEnvImpl.get().getApplication();
            // Early in startup the application may not be set yet; returning empty here does not
            // cache anything.
            if (app == null) {
                return "";
            }

            String result;
            synchronized (releaseLock) {
                // 双重检查
                result = releaseBuild;
                if (result == null) {
                    try {
                        final Properties props = new Properties();
                        try (InputStream inputStream = app.getAssets().open("slardar.properties")) {
                            props.load(inputStream);
                        }
                        // A missing key makes props.get return null, and String.valueOf turns that
                        // into the text "null", which is then cached and returned from then on.
                        result = String.valueOf(props.get("release_build"));
                        releaseBuild = result;
                    } catch (Exception ignored) {
                        // A failed read is not stored, so the next call opens the file again.
                        result = "";
                    }
                }
            }
            return result;
        }
        return releaseBuild;
    }

    @NotNull
    public static String getCommit() {
        // Same pattern as getReleaseBuild, with its own lock and a different file and key.
        if (commit == null) {
            Application app = HeliosEnvImpl.get().getApplication();
            if (app == null) {
                return "";
            }

            String result;
            synchronized (commitLock) {
                // 双重检查
                result = commit;
                if (result == null) {
                    try {
                        final Properties props = new Properties();
                        try (InputStream inputStream = app.getAssets().open("ss.properties")) {
                            props.load(inputStream);
                        }
                        // As above, an absent commit key caches the text "null".
                        result = String.valueOf(props.get("commit"));
                        commit = result;
                    } catch (Exception ignored) {
                        result = "";
                    }
                }
            }
            return result;
        }
        return commit;
    }
}
