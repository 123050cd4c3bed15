/*
 * Keeps crash-session fields in memory and mirrors them into a per-session CacheManager, so
 * getters can fall back to cached values when a field is unset. Each constructor adds the new
 * instance to the shared static sessions list while holding its lock, then builds the cache. The
 * two constructors that take an id also seed the cache with the id and start info. Setters write
 * both the field and the matching keyed value cache. The time, tag and count getters all go
 * through getSessionInfo, which prefers in-memory values and otherwise reads the disk cache.
 */
package com.bytedance.crash.monitor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.crash.AppConfig;
import com.bytedance.crash.AppContextProvider;

import java.util.ArrayList;

import threading.ThreadHelper;

public class CrashSession extends BaseSession {
    public final CacheManager cache;
    /**
     * Every constructor appends the new instance while synchronized on this list itself.
     */
    public static final ArrayList<CrashSession> sessions = new ArrayList<>();
    /**
     * Holds a SessionInfo read from the disk cache by getSessionInfo. It is never set to the
     * all-zero placeholder.
     */
    public SessionInfo cachedInfo;

    public CrashSession(@NonNull AppConfig appConfig) {
        super(appConfig);
        synchronized (sessions) {
            sessions.add(this);
        }
        // This cache has no session id, and unlike the other constructors nothing is seeded into
        // it here.
        cache = new CacheManager(AppContextProvider.getContext());
    }

    public CrashSession(@NonNull String sessionId, @NonNull String channel, long startTime) {
        super(sessionId, channel, startTime, 0L);
        synchronized (sessions) {
            sessions.add(this);
        }
        cache = new CacheManager(AppContextProvider.getContext(), sessionId);
        // On the main thread the seed writes finish before the constructor returns. Otherwise they
        // are posted, so a getter called right after construction may read the cache before they
        // have run.
        if (Thread.currentThread() == ThreadHelper.getMainThread()) {
            cache.updateSessionId(sessionId);
            // End time and count are seeded as zero.
            cache.updateSessionInfo(startTime, 0, 0, channel);
        } else {
            // Write the cache on the helper thread
            ThreadHelper.post(new Runnable() {
                @Override
                public void run() {
                    cache.updateSessionId(sessionId);
                    cache.updateSessionInfo(startTime, 0, 0, channel);
                }
            });
        }
    }

    public CrashSession(@NonNull AppConfig appConfig, @NonNull String sessionId, @NonNull String channel, long startTime) {
        super(appConfig, sessionId, channel, startTime, 0);
        synchronized (sessions) {
            sessions.add(this);
        }
        cache = new CacheManager(AppContextProvider.getContext(), sessionId);
        // Same main-thread split as the constructor above: inline writes there, posted writes
        // elsewhere.
        if (Thread.currentThread() == ThreadHelper.getMainThread()) {
            cache.updateSessionId(sessionId);
            cache.updateSessionInfo(startTime, 0, 0, channel);
        } else {
            // Write the cache on the helper thread
            ThreadHelper.post(new Runnable() {
                @Override
                public void run() {
                    cache.updateSessionId(sessionId);
                    cache.updateSessionInfo(startTime, 0, 0, channel);
                }
            });
        }
    }

    @Override
    public String getDeviceIdOrDefault(String defaultDeviceId) {
        // TextUtils.isEmpty treats "" like null. With a field of "" and a cached id of "abc", the
        // result is "abc".
        if (!TextUtils.isEmpty(this.deviceId)) {
            return this.deviceId;
        }
        String deviceId = cache.getDeviceId(0);
        if (TextUtils.isEmpty(deviceId)) {
            return defaultDeviceId;
        }
        return deviceId;
    }

    @Override
    @NonNull
    public SessionInfo getSessionInfo() {
        // In-memory values are always read fresh. A result from the disk cache is kept, but the
        // all-zero placeholder is not, so a later call can still pick up the written values.
        SessionInfo current;
        // Both conditions are needed. A set tag with an endTime of 0 still falls through to the
        // cache path.
        if (this.tag != null && this.endTime != 0) {
            current = new SessionInfo(this.endTime, this.startTime, this.count, this.tag);
        } else {
            if (cachedInfo != null) {
                return cachedInfo;
            }
            // Fall back to the version cached on disk
            if (cache.cachedVersion == null) {
                // Lazy load shared with loadSessionInfo, so whichever runs first fills
                // cache.cachedVersion for both.
                cache.cachedVersion = CacheManager.CachedVersion.getCurrent(cache.sessionId);
            }
            current = cache.cachedVersion.getBefore(cache.sessionId, 0L);
            if (current == null) {
                return new SessionInfo(0, 0, 0, "0");
            }
            cachedInfo = current;
        }
        return current;
    }


    public final String loadChannel(long sessionId) {
        // Reads the value stored under the ".chn" key; getChannel passes 0 when the field is null.
        return cache.getValueCache(".chn").getBefore(cache.sessionId, ".chn", sessionId);
    }

    @Override
    public final void setChannel(@NonNull String channel) {
        this.channel = channel;
        // The field is assigned before persisting, so getChannel sees the new value at once.
        cache.getValueCache(".chn").update(cache.sessionId, ".chn", channel);
    }

    public final SessionInfo loadSessionInfo(long sessionId) {
        if (cache.cachedVersion == null) {
            cache.cachedVersion = CacheManager.CachedVersion.getCurrent(cache.sessionId);
        }
        // Same lookup as the fallback in getSessionInfo, but keyed by the caller's argument and
        // not memoized in cachedInfo.
        return cache.cachedVersion.getBefore(cache.sessionId, sessionId);
    }

    @Override
    public final void setDeviceId(@NonNull String deviceId) {
        this.deviceId = deviceId;
        cache.getValueCache(".did").update(cache.sessionId, ".did", deviceId);
    }

    public final void setUid(long uid) {
        this.uid = uid;
        cache.getValueCache(".uid").update(cache.sessionId, ".uid", String.valueOf(uid));
    }

    @Override
    public String getSessionId() {
        // A null field falls back to the id cached under key 0.
        return sessionId != null ? sessionId : cache.getSessionId(0);
    }

    @Override
    public String getChannel() {
        return this.channel != null ? this.channel : loadChannel(0);
    }

    /**
     * The start time, end time, tag and count getters all read the result of
     * getSessionInfo.
     */
    @Override
    public long getStartTime() {
        return getSessionInfo().startTime;
    }

    @Override
    public long getUid() {
        // A uid of 0 counts as unset, so after setUid(0) this still returns the cached uid.
        return uid != 0 ? uid : cache.getUid(0);
    }

    @Override
    public long getEndTime() {
        return getSessionInfo().endTime;
    }

    @Override
    public String getTag() {
        return getSessionInfo().tag;
    }

    public long getCount() {
        return getSessionInfo().count;
    }
}
