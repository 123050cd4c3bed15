/*
 * Mutable-free record of one playback stall, apart from the writable mode field. Unset numeric
 * fields use -1 and playbackRate defaults to 1.0. customMap starts empty for extra keys.
 */
package app.player;

import com.ss.android.ugc.playerkit.config.BusinessType;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class VideoBlockInfo {
    public final boolean isNetBlock;
    public final long position;
    public final int internetSpeed;
    public final int cache;
    public final int dropCount;
    public final int trafficEconomyMode;
    /**
     * The only non-final field, so callers can set it after construction.
     */
    public int mode;
    public final Integer cacheReadCount;
    public final Boolean cacheUseMelveren;
    @NotNull
    public final HashMap<String, Object> customMap;
    public final float playbackRate;

    public VideoBlockInfo() {
        this.cache = -1;
        this.dropCount = -1;
        this.position = -1L;
        this.mode = -1;
        this.internetSpeed = -1;
        this.trafficEconomyMode = -1;
        // A block counts as a network block by default. Cache-read count defaults to -1 and MelveRen
        // use to false.
        this.isNetBlock = true;
        this.cacheReadCount = -1;
        this.cacheUseMelveren = false;
        this.customMap = new HashMap<String, Object>();
        BusinessType type = BusinessType.DEFAULT;
        this.playbackRate = 1.0F;
    }

    @Override
    @NotNull
    public final String toString() {
        // Labels use snake_case keys. play_sess, video_size and several other keys are printed as
        // the literal text null. mode and playbackRate are not printed.
        return "VideoBlockInfo(is_net_block=" + this.isNetBlock + ", position=" + this.position + ", internetSpeed=" + this.internetSpeed + ", is_cache=" + this.cache + ", drop_cnt=" + this.dropCount + ", traffic_economy_mode=" + this.trafficEconomyMode + ", play_sess=null, video_size=null, player_type=null, request_info=null, is_battery_saver=null, video_cache_read_time=null, video_cache_read_size=null, video_cache_read_cnt=" + this.cacheReadCount + ", video_cache_use_melveren=" + this.cacheUseMelveren + ", customMap=" + this.customMap + ")";
    }

    /**
     * Has no members.
     */
    public static final class EmptyMarker {
    }
}
