/*
 * Logs AdMob load, show, click and watch events under dev_feature_stability. It also keeps one
 * pending load context per ad type so that a load result can be matched back to its request.
 * preloadAd stores a context with a fresh token and trace id. reportLoadFailure finds that context
 * by token, logs the elapsed duration and removes it. clearPending drops contexts without logging
 * anything. The show, click and watch reports keep no state.
 */
package com.ss.android.components_impl.admob_impl.internal

import android.os.SystemClock
import ads.AdConfig
import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.EventTracker
import java.util.UUID

/**
 * Ad load tracking for AdMob, reported as dev_feature_stability events:
 *   dev_ad_load, dev_ad_load_result,
 *   third_ad_show, third_ad_watch_finished, click_watch_ad
 */
internal object AdLoadTracker {

    /**
     * Keyed by adTypeName, so a second preloadAd for the same type replaces the first, and the
     * first token can no longer be matched.
     */
    private val adContexts: MutableMap<String, AdPreloadContext> = mutableMapOf()

    /**
     * MobileAdsInitListener reads and clears this, then logs the init duration from startedAtMs.
     */
    var sdkInitContext: SdkInitContext? = null

    data class SdkInitContext(val traceId: String, val startedAtMs: Long)

    data class AdPreloadContext(
        val requestToken: String,
        val traceId: String,
        val config: AdConfig,
        val startedAtMs: Long
    )

    /**
     * Any type other than 1 or 2 maps to unknown, so all such types share one map slot.
     */
    private fun adTypeName(type: Int): String = when (type) {
        1 -> "reward"
        2 -> "interstitial"
        else -> "unknown"
    }


    fun preloadAd(config: AdConfig): AdPreloadContext {
        val itemType = adTypeName(config.adType)
        // The token matches results back to this context. The trace id is logged as log_id here
        // and as trace_id in the result.
        val requestToken = UUID.randomUUID().toString()
        val traceId = UUID.randomUUID().toString()
        // elapsedRealtime is monotonic, so wall-clock changes do not affect the logged durations.
        val startedAt = SystemClock.elapsedRealtime()
        val context = AdPreloadContext(requestToken, traceId, config, startedAt)
        adContexts[itemType] = context

        val params = LogParams()
        params.put("type", "dev_ad_load")
        params.put("channel", "admob")
        params.put("item_type", itemType)
        params.put("note_id", config.noteId)
        params.put("log_id", context.traceId)
        EventTracker.logEventWithParams("dev_feature_stability", params, true)
        return context
    }

    private fun reportLoadResult(errorCode: Int, requestToken: String, state: String, errorMessage: String, serverId: String?) {
        // A token that was replaced or cleared finds no context, and the method returns without
        // logging.
        val context = adContexts.values.firstOrNull { it.requestToken == requestToken } ?: return
        val itemType = adTypeName(context.config.adType)
        // Removal uses the stored config's type; for example, adType 1 removes the reward entry.
        adContexts.remove(itemType)

        val params = LogParams()
        params.put("type", "dev_ad_load_result")
        params.put("channel", "admob")
        params.put("item_type", itemType)
        params.put("note_id", context.config.noteId)
        params.put("trace_id", context.traceId)
        params.put("state", state)
        params.put("error_code", errorCode)
        params.put("error_message", errorMessage)
        params.put("duration", SystemClock.elapsedRealtime() - context.startedAtMs)
        if (!serverId.isNullOrEmpty()) {
            params.put("server_id", serverId)
        }
        EventTracker.logEventWithParams("dev_feature_stability", params, true)
    }

    fun reportLoadFailure(errorCode: Int, requestToken: String, errorMessage: String?, serverId: String?) {
        // A null message is logged as an empty string, with state false.
        reportLoadResult(errorCode, requestToken, "false", errorMessage ?: "", serverId)
    }

    fun reportWatchClick(config: AdConfig, success: Boolean) {
        val itemType = adTypeName(config.adType)
        val params = LogParams()
        params.put("type", "click_watch_ad")
        params.put("channel", "admob")
        params.put("item_type", itemType)
        params.put("note_id", config.noteId)
        params.put("state", if (success) "true" else "false")
        EventTracker.logEventWithParams("dev_feature_stability", params, true)
    }

    fun reportShown(config: AdConfig, serverId: String?) {
        val itemType = adTypeName(config.adType)
        val params = LogParams()
        params.put("type", "third_ad_show")
        params.put("channel", "admob")
        params.put("item_type", itemType)
        params.put("note_id", config.noteId)
        // server_id is added only when it is non-null and non-empty.
        if (!serverId.isNullOrEmpty()) {
            params.put("server_id", serverId)
        }
        EventTracker.logEventWithParams("dev_feature_stability", params, true)
    }

    fun reportWatchFinished(config: AdConfig) {
        val params = LogParams()
        params.put("type", "third_ad_watch_finished")
        params.put("channel", "admob")
        params.put("item_type", adTypeName(config.adType))
        params.put("note_id", config.noteId)
        EventTracker.logEventWithParams("dev_feature_stability", params, true)
    }

    /**
     * A null type clears every pending context. Any other value removes one slot; for example, 7
     * removes the shared unknown entry.
     */
    fun clearPending(type: Int?) {
        if (type == null) {
            adContexts.clear()
        } else {
            adContexts.remove(adTypeName(type))
        }
    }
}
