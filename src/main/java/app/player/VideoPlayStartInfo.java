/*
 * Describes a playback start. String fields default to empty strings and most counters to -1.
 * preloaderType starts at 2, preCacheSize at -3 and businessType at DEFAULT.
 */
package app.player;

import com.ss.android.ugc.playerkit.config.BusinessType;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class VideoPlayStartInfo {
    public final String appId;
    public final String groupId;
    public final String appVersion;
    public final int videoDuration;
    public final int preloaderType;
    public final int isHitCache;
    public final int isCacheCompleted;
    public final int preCacheSize;
    public final int prefetchCount;
    public final String playUrl;
    public final String playSess;
    public final String access;
    @NotNull
    public final HashMap<String, Object> customMap;
    @NotNull
    public final BusinessType businessType;

    public VideoPlayStartInfo() {
        this.appId = "";
        this.groupId = "";
        this.appVersion = "";
        this.videoDuration = -1;
        this.preloaderType = 2;
        this.playSess = "";
        this.access = "";
        this.isHitCache = -1;
        this.isCacheCompleted = -1;
        this.preCacheSize = -3;
        this.prefetchCount = -1;
        this.playUrl = "";
        this.customMap = new HashMap<String, Object>();
        this.businessType = BusinessType.DEFAULT;
    }

    @Override
    @NotNull
    public final String toString() {
        // Omits playUrl, prefetchCount and businessType from the text, and mixes camelCase with
        // snake_case key names.
        return "VideoPlayStartInfo(appVersion=" + this.appVersion + ", appId=" + this.appId + ", videoDuration=" + this.videoDuration + ", group_id=" + this.groupId + ", preloader_type=" + this.preloaderType + ", play_sess=" + this.playSess + ", access=" + this.access + ", isHitCache=" + this.isHitCache + ",isCacheCompleted=" + this.isCacheCompleted + ", preCacheSize=" + this.preCacheSize + ", customMap=" + this.customMap + ")";
    }
}
