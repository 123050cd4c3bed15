// Stand-in for the player kit's settings center (com.ss.android.ugc.playerkit.exp; outside SDK, not
// served by any registry): the player settings its callers read, each an ExpValue under its key with
// the default that keeps the feature off; a value put in ExpValueStore under the key wins.
package com.ss.android.ugc.playerkit.exp;

public final class PlayerSettingCenter {
    public static final int AUDIO_BITRATE_MODE_MIN = 1;

    public static final ExpValue<Integer> simMergeCacheSize = new ExpValue<>("sim_merge_cache_size", 0, false);
    public static final ExpValue<Boolean> SIM_PENDING_FLUSH_ENABLED = new ExpValue<>("sim_pending_flush_enabled", false, false);
    public static final ExpValue<Boolean> REPORT_REPLACED_ONE_PLAY = new ExpValue<>("report_replaced_one_play", false, false);
    public static final ExpValue<Boolean> REPORT_SESSION_EVENTS_WITHOUT_KEY = new ExpValue<>("report_session_events_without_key", false, false);
    public static final ExpValue<Boolean> MERGE_CACHED_SESSION_EVENTS = new ExpValue<>("merge_cached_session_events", false, false);
    public static final ExpValue<Integer> playerMsgDispatcherThreadPriority = new ExpValue<>("player_msg_dispatcher_thread_priority", 0, false);
    public static final ExpValue<Boolean> enableColdBootDefer = new ExpValue<>("enable_cold_boot_defer", false, false);
    public static final ExpValue<Boolean> useScheduledDefer = new ExpValue<>("use_scheduled_defer", false, false);
    public static final ExpValue<Long> deferDelayMicros = new ExpValue<>("defer_delay_micros", 0L, false);
    public static final ExpValue<Boolean> enableSimMergeReport = new ExpValue<>("enable_sim_merge_report", false, false);
    public static final ExpValue<Boolean> onActivityPausedScrollFlush = new ExpValue<>("on_activity_paused_scroll_flush", false, false);
    public static final ExpValue<Boolean> isSaveTag = new ExpValue<>("is_save_tag", false, false);
    public static final ExpValue<Boolean> deferGlobalConfigApply = new ExpValue<>("defer_global_config_apply", false, false);
    public static final ExpValue<Long> strategyCenterLoadDelay = new ExpValue<>("strategy_center_load_delay", 0L, false);
    public static final ExpValue<Boolean> retainResolutionSelection = new ExpValue<>("retain_resolution_selection", false, false);
    public static final ExpValue<Boolean> keyBitrateSelection = new ExpValue<>("key_bitrate_selection", false, false);
    public static final ExpValue<Integer> audioBitrateMode = new ExpValue<>("audio_bitrate_mode", 0, false);
    public static final ExpValue<Boolean> useRawUrlList = new ExpValue<>("use_raw_url_list", false, false);
    public static final ExpValue<Boolean> enableScCategory = new ExpValue<>("enable_sc_category", false, false);
    public static final ExpValue<Boolean> useOriginUriAsVid = new ExpValue<>("use_origin_uri_as_vid", false, false);
    public static final ExpValue<Boolean> enableUrlListFallback = new ExpValue<>("enable_url_list_fallback", false, false);
    public static final ExpValue<Boolean> enableFrameOffset = new ExpValue<>("enable_frame_offset", false, false);
    public static final ExpValue<Boolean> videoBitrateEstimate = new ExpValue<>("video_bitrate_estimate", false, false);
    public static final ExpValue<Boolean> dashVideoRefAdjust = new ExpValue<>("dash_video_ref_adjust", false, false);

    /** JSON configs of the audio bitrate choice; empty when none is set. */
    public static String audioLowSpeedBitrate = "";
    public static String audioHighSpeedBitrate = "";
    public static String audioAuVideoLowSpeed = "";
    public static String audioAuVideoHighSpeed = "";

    private PlayerSettingCenter() {
    }

    public static int getSimMergeCacheSize() {
        return simMergeCacheSize.getValue();
    }

    public static boolean isVideoBitrateEstimateEnabled() {
        return videoBitrateEstimate.getValue();
    }

    public static boolean isDashVideoRefAdjustEnabled() {
        return dashVideoRefAdjust.getValue();
    }

    /** Forgets the holders of the keys read so far; the next read looks each key up again. */
    public static void refresh() {
        ExpValueStore.valueHolders.clear();
        ExpValueStore.defaultHolders.clear();
    }
}
