/*
 * Describes a failed playback. The sizes and duration default to -1 and playbackRate to 1.0, and
 * customMap starts empty.
 */
package app.player;

import com.ss.android.ugc.playerkit.config.BusinessType;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class VideoPlayFailInfo {
    public final long cacheSize;
    public final long videoSize;
    public final long videoDuration;
    @NotNull
    public final HashMap<String, Object> customMap;
    public final float playbackRate;

    public VideoPlayFailInfo() {
        this.cacheSize = -1L;
        this.videoSize = -1L;
        this.videoDuration = -1L;
        this.customMap = new HashMap<String, Object>();
        BusinessType restype;
        restype = BusinessType.DEFAULT;
        this.playbackRate = 1.0F;
    }

    @Override
    @NotNull
    public final String toString() {
        // Only the three size fields and customMap come from the object. Every other key is
        // printed as the literal text null, and playbackRate is omitted.
        return "VideoPlayFailInfo(error_code=null, error_internal_code=null, error_info=null, group_id=null, video_id=null, is_bytevc1=null, is_dash=null, is_ad=null, internet_speed=null, cache_size=" + this.cacheSize + ", video_size=" + this.videoSize + ", video_duration=" + this.videoDuration + ", play_url=null, player_type=null, is_from_feed_cache=null, play_sess=null, traffic_economy_mode=null, customMap=" + this.customMap + ")";
    }
}
