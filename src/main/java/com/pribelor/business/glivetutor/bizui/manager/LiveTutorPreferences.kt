/*
 * Keeps the live tutor feature's persisted flags, timestamps, counters and playback speed in one
 * named preferences store, each exposed as a property delegated to a key with a default. Two
 * config getters read from the user tools config snapshot and keep their first result in a
 * volatile holder field. A null holder means not loaded yet, and a holder with a null config means
 * loaded but absent. getAiZenraVio also writes the home package to WebWrapperPrefs whenever it
 * loads, and the independent tab getter falls back to a JSON string in this store when the
 * snapshot is not valid.
 */
package com.pribelor.business.glivetutor.bizui.manager

import app.userconfig.snapshot.UserToolsConfigSnapshotProxy
import logging.Logger
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR.IndependentTabLiveZenraVio
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.AIZenraVio
import com.ss.android.business.web.wrapper.WebWrapperPrefs
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate as SpDelegate
import com.ss.android.service.userconfig.SnapshotState

/**
 * Name of the backing store; saved values are found under this name, so changing it starts every
 * property from its default.
 */
private const val SP_NAME = "g_live_tutor"

/**
 * Live Tutor配置管理SP类
 * 提供各种功能配置的SharedPreferences封装
 */
object LiveTutorPreferences : HSharedPreferences(SP_NAME) {

    // Tab状态配置
    private val hasVisitedStudyModeTutorTabPref =
        SpDelegate(this, "hasVisitedStudyModeTutorTab", false)
    /**
     * Reads and writes go through the delegate's key string, so a renamed key reads back the
     * default and leaves the old value behind.
     */
    var hasVisitedStudyModeTutorTabValue: Boolean by hasVisitedStudyModeTutorTabPref

    // 上次语音提醒时间（毫秒）
    private val lastVoiceReminderTimeMsPref = SpDelegate(this, "lastVoiceReminderTimeMs", 0L)
    var lastVoiceReminderTimeMs: Long by lastVoiceReminderTimeMsPref

    // 字幕开关配置
    private val isSubtitleOnPref = SpDelegate(this, "isSubtitleOn", true)
    
    /**
     * Defaults to true, so subtitles count as on until false is saved.
     */
    var isSubtitleOn: Boolean by isSubtitleOnPref

    // 语音引导气泡显示状态
    private val hasShownVoiceGuideBubblePref =
        SpDelegate(this, "hasShownVoiceGuideBubble", false)
    var hasShownVoiceGuideBubble: Boolean by hasShownVoiceGuideBubblePref

    private val lastRandomValuePref = SpDelegate(this, "lastRandomValue", 0)
    var lastRandomValue: Int by lastRandomValuePref

    private val lastGeneratedTimePref = SpDelegate(this, "lastGeneratedTime", 0L)
    var lastGeneratedTime: Long by lastGeneratedTimePref

    // 模拟WebSocket错误配置
    private val mockWebsocketErrorPref = SpDelegate(this, "mockWebsocketError", false)
    var mockWebsocketError: Boolean by mockWebsocketErrorPref

    private val independentTabLiveZenraVioPref = SpDelegate(this, "independentTabLiveZenraVio", "")
    /**
     * Typed as String from its empty default; holds the legacy JSON form that
     * independentTabLiveZenraVio2 parses when the snapshot is not valid.
     */
    var independentTabLiveZenraVio by independentTabLiveZenraVioPref

    // 音频倍速配置
    private val lastSelectedSpeedPref = SpDelegate(this, "lastSelectedSpeed", 1f)
    private val rateShortTypeShowStartTimePref = SpDelegate(this, "rate_short_type_show_start_time", 0L)
    private val rateShortTypeShowIntervalCountPref = SpDelegate(this, "rate_short_type_interval_count", 0L)

    /**
     * Each rule is stored as a count plus a start time, with one pair for the round-end case and
     * one for the non-round-end case; the snake_case key strings are what stored data is looked up
     * by.
     */
    private val rateNotReactInRoundEndCountPref = SpDelegate(this, "rate_not_react_round_end_count", 0L)
    private val rateNotReactInRoundEndStartTimePref = SpDelegate(this, "rate_not_react_round_end_start_time", 0L)
    private val rateNotReactInNotRoundEndCountPref = SpDelegate(this, "rate_not_react_round_not_end_count", 0L)
    private val rateNotReactInNotRoundEndStartTimePref = SpDelegate(this, "rate_not_react_round_not_end_start_time", 0L)

    class StringHolder(val value: String)
    @Volatile
    var cachedStringHolder: StringHolder? = null

    class IndependentTabConfigHolder(val config: IndependentTabLiveZenraVio?)
    @Volatile
    var cachedIndependentTabConfig: IndependentTabConfigHolder? = null

    /**
     * 缓存从配置快照读取的语音导学工具配置
     */
    class AiZenraVioHolder(val config: AIZenraVio?)
    /**
     * Volatile makes a holder written on one thread visible to others; two threads reaching a
     * loader before the field is set may each load and store a holder.
     */
    @Volatile
    var cachedAiZenraVio: AiZenraVioHolder? = null

    /**
     * 获取语音导学工具配置，仅在启用时返回
     */
    fun getAiZenraVio(): AIZenraVio? {
        // Loads only while the cache field is null; after that the stored holder is returned, so
        // later snapshot changes are not read here unless the field is set back to null.
        var store = cachedAiZenraVio
        if (store == null) {
            val snapshot = UserToolsConfigSnapshotProxy.instance
            val currentSnapshotState = snapshot.getCurrentSnapshotState()
            if (currentSnapshotState == SnapshotState.VALID) {
                val rawConfig = snapshot.getCurrentAiZenraVioTyped()
                // Only an explicit enable == true keeps the config; enable false or null gives
                // null, while the raw config is still passed to the sync.
                val config = rawConfig?.takeIf { it.enable == true }
                // 将 homePackage 同步到 WebWrapperPrefs
                syncHomePackageToWebStorage(rawConfig)
                Logger.i(
                    "LiveTutorSp",
                    "aiZenraVio from VALID snapshot, isNull=${rawConfig == null}, enable=${rawConfig?.enable}, homePackage=${config?.homePackage}"
                )
                store = AiZenraVioHolder(config).also { cachedAiZenraVio = it }
            } else {
                // 快照未就绪时清空 homePackage
                syncHomePackageToWebStorage(null)
                Logger.i(
                    "LiveTutorSp",
                    "aiZenraVio unavailable, snapshotState=$currentSnapshotState"
                )
                // A snapshot that is not yet valid is cached as null too, so it is not read again
                // on later calls even after it becomes valid.
                store = AiZenraVioHolder(null).also { cachedAiZenraVio = it }
            }
        }

        return store.config
    }

    /**
     * 将语音导学工具配置中的 homePackage 同步到 WebWrapperPrefs。
     */
    private fun syncHomePackageToWebStorage(config: AIZenraVio?) {
        // Because the enable check is repeated here, callers can pass the raw config: enable=false
        // with a home package set still stores the empty value.
        val activeConfig = config?.takeIf { it.enable == true }
        // 未启用或无配置时写入空字符串
        val homePackage = activeConfig?.homePackage ?: ""
        WebWrapperPrefs.putString(homePackage, "home_package")
        Logger.i("LiveTutorSp", "syncHomePackageToWebStorage: enable=${config?.enable}, homePackage=$homePackage")
    }

    val independentTabLiveZenraVio2: IndependentTabLiveZenraVio? get() {
        // Same caching rule as getAiZenraVio: the first result is kept, including null.
        var store = cachedIndependentTabConfig
        if (store == null) {
            val snapshot = UserToolsConfigSnapshotProxy.instance
            val currentSnapshotState = snapshot.getCurrentSnapshotState()
            if (currentSnapshotState == SnapshotState.VALID) {
                // Unlike getAiZenraVio, this config is returned whatever its enable value, so
                // callers must check enable themselves.
                val config = snapshot.getCurrentIndependentTabLiveZenraVioTyped()
                Logger.i(
                    "LiveTutorSp",
                    "complianceIndependentTabLiveZenraVio from VALID snapshot, isNull=${config == null}, enable=${config?.enable}"
                )
                store = IndependentTabConfigHolder(config).also { cachedIndependentTabConfig = it }
            } else {
                val legacyRaw = independentTabLiveZenraVio
                // An empty string is the delegate's default and means nothing was stored, so no
                // parse is tried.
                if (legacyRaw.isEmpty()) {
                    Logger.i(
                        "LiveTutorSp",
                        "complianceIndependentTabLiveZenraVio fallback legacy SP empty, snapshotState=$currentSnapshotState"
                    )
                    store = IndependentTabConfigHolder(null).also { cachedIndependentTabConfig = it }
                } else {
                    // A parse failure yields null, and that null is cached like any other result.
                    val legacyConfig = GsonUtils.fromJsonOrNull(legacyRaw, IndependentTabLiveZenraVio::class.java)
                    Logger.i(
                        "LiveTutorSp",
                        "complianceIndependentTabLiveZenraVio fallback to legacy SP, snapshotState=$currentSnapshotState, parsed=${legacyConfig != null}, enable=${legacyConfig?.enable}"
                    )
                    store = IndependentTabConfigHolder(legacyConfig).also { cachedIndependentTabConfig = it }
                }
            }
        }

        return store.config
    }

    /**
     * Defaults to 1f when no speed has been saved.
     */
    var lastSelectedSpeed: Float by lastSelectedSpeedPref

    var rateShortTypeShowStartTime: Long by rateShortTypeShowStartTimePref

    var rateShortTypeShowIntervalCount: Long by rateShortTypeShowIntervalCountPref

    var rateNotReactInRoundEndCount: Long by rateNotReactInRoundEndCountPref

    var rateNotReactInRoundEndStartTime: Long by rateNotReactInRoundEndStartTimePref

    var rateNotReactInNotRoundEndCount: Long by rateNotReactInNotRoundEndCountPref

    var rateNotReactInNotRoundEndStartTime: Long by rateNotReactInNotRoundEndStartTimePref
}
