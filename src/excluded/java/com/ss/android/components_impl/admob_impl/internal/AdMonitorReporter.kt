/*
 * Tracks an ad from preload start through retry attempts, load result, cached inventory and
 * display, sending a tracking event at each step. A preload context is stored per item-type name
 * until finishAdPreload removes it, and a successful finish turns it into an inventory context
 * that stays stored per item type until reportCacheTerminal clears it. Flags on attempts and
 * inventories make repeated or late callbacks report at most once. Callers begin a preload, begin
 * attempts against it, then finish or fail it by request token. Every event goes through report,
 * which builds the shared params and forwards them to the trackers.
 */
package com.ss.android.components_impl.admob_impl.internal

import admodel.AdConfig
import admodel.AdSource
import android.os.SystemClock
import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.TrackReporter
import java.util.UUID
import tracking.EventTracker

/** Monitor reporter for ad preload, load attempt, inventory and display events. */
object AdMonitorReporter {

    /**
     * Keyed by item-type name, so a new preload of the same type replaces the old entry; the
     * replaced context stays unfinished and can no longer be found by its token.
     */
    private val preloadContexts = mutableMapOf<String, AdPreloadContext>()
    /**
     * Holds the latest successful load per item type until a terminal state is reported for it.
     */
    private val inventories = mutableMapOf<String, AdInventoryContext>()
    private var initContext: SdkInitContext? = null

    fun beginAdPreload(config: AdConfig): AdPreloadContext {
        val itemType = itemTypeName(config.itemType)
        // The request token is used only to find this preload when it finishes, while the separate
        // trace id is attached to every event of the chain.
        val context = AdPreloadContext(UUID.randomUUID().toString(), UUID.randomUUID().toString(), config, SystemClock.elapsedRealtime())
        preloadContexts[itemType] = context
        reportPreloadTrigger(config, "started", null, context.traceId)
        report("dev_ad_load", config, context.traceId, isStability = true) { it.put("log_id", context.traceId) }
        return context
    }

    fun beginAdLoadAttempt(context: AdPreloadContext): AdAttemptContext? {
        if (context.finished) return null
        // Pre-increment makes seq ids start at 1: the third attempt gets seqId 3 and retry_count
        // 2. Storing it as activeAttempt lets failPreloads settle it later.
        val attempt = AdAttemptContext(++context.attemptCount, SystemClock.elapsedRealtime())
        context.activeAttempt = attempt
        report("dev_ad_load_attempt", context.config, context.traceId) { params ->
            params.put("seq_id", attempt.seqId)
            params.put("retry_count", attempt.seqId - 1)
        }
        return attempt
    }

    private fun finishAdPreload(
        requestToken: String,
        loadSuccess: String,
        code: Int,
        message: String,
        serverId: String?,
        failType: String?,
    ): AdInventoryContext? {
        // Searches by token across all stored preloads; an unknown or already-finished token
        // returns null without reporting, so a duplicate finish does nothing.
        val context = preloadContexts.values.firstOrNull { it.requestToken == requestToken } ?: return null
        val itemType = itemTypeName(context.config.itemType)
        // Marked finished before removal so attempt callbacks arriving afterwards are classified
        // as late.
        context.finished = true
        preloadContexts.remove(itemType)
        report("dev_ad_load_result", context.config, context.traceId, loadSuccess, failType, true) { params ->
            params.put("log_id", context.traceId)
            params.put("error_code", code)
            params.put("error_message", safeErrorMessage(message))
            params.put("duration", SystemClock.elapsedRealtime() - context.startedAtMs)
            if (!serverId.isNullOrBlank()) params.put("server_id", serverId)
        }
        // Only the exact string "true" yields an inventory; failures return null.
        if (loadSuccess != "true") return null
        // The new inventory replaces any earlier one of the same type without a terminal event for
        // the old one.
        return AdInventoryContext(context.traceId, context.config, serverId, SystemClock.elapsedRealtime()).also {
            inventories[itemType] = it
        }
    }

    /** Rejected callbacks must not consume the only active-state reporting slot. */
    fun reportAdLoadAttemptResult(
        context: AdPreloadContext,
        attempt: AdAttemptContext,
        success: Boolean,
        code: Int = 0,
        message: String = "",
        failType: String? = null,
        serverId: String? = null,
    ) {
        // The first callback for an open attempt is reported as "active" and sets settled. After
        // the preload finishes or the attempt settles, one more callback is reported as
        // "late_callback" and any later ones are dropped. For example, a success, then a failure,
        // then another failure give active, late, nothing.
        val late = context.finished || attempt.settled
        if (late && attempt.lateReported) return
        if (late) attempt.lateReported = true else attempt.settled = true
        report(
            "dev_ad_load_attempt_result",
            context.config,
            context.traceId,
            if (success) "true" else "false",
            failType,
        ) { params ->
            params.put("seq_id", attempt.seqId)
            params.put("retry_count", attempt.seqId - 1)
            params.put("stage", if (late) "late_callback" else "active")
            params.put("duration", SystemClock.elapsedRealtime() - attempt.startedAtMs)
            params.put("error_code", code)
            params.put("error_message", safeErrorMessage(message))
            if (!serverId.isNullOrBlank()) params.put("server_id", serverId)
        }
    }

    fun failAdPreload(errorCode: Int, requestToken: String, errorMessage: String?, serverId: String?, failType: String) {
        // A null message is reported as an empty string.
        finishAdPreload(requestToken, "false", errorCode, errorMessage ?: "", serverId, failType)
    }

    /** Fails the pending preloads of one item type, or all of them when itemType is null. */
    fun failPreloads(itemType: Int?, failType: String) {
        // With an item type this takes at most that type's single entry; with null it copies all
        // values, because finishAdPreload removes entries during the loop.
        val contexts = itemType?.let { listOfNotNull(preloadContexts[itemTypeName(it)]) }
            ?: preloadContexts.values.toList()
        contexts.forEach {
            // An unsettled attempt is reported as failed with code -1 before the preload closes,
            // so it counts as active rather than late.
            it.activeAttempt?.let { attempt ->
                if (!attempt.settled) reportAdLoadAttemptResult(it, attempt, false, -1, failType, failType)
            }
            finishAdPreload(it.requestToken, "false", -1, failType, null, failType)
        }
    }

    fun reportThirdAdShow(config: AdConfig, serverId: String?, inventory: AdInventoryContext?) {
        // The inventory's config is preferred so the show event matches its load chain.
        val actualConfig = inventory?.config ?: config
        report("third_ad_show", actualConfig, inventory?.traceId, isStability = true) { params ->
            if (inventory != null) {
                putInventoryParams(params, inventory)
            } else if (!serverId.isNullOrBlank()) {
                params.put("server_id", serverId)
            }
        }
    }

    fun reportClickWatchAd(config: AdConfig, available: Boolean, loadState: String?) {
        val itemType = itemTypeName(config.itemType)
        // An inventory counts only when the ad is available for the same note, and a preload only
        // when it is unavailable and still loading for the same note.
        val inventory = inventories[itemType]?.takeIf { available && it.config.noteId == config.noteId }
        val preload = preloadContexts[itemType]?.takeIf {
            !available && loadState == "loading" && !it.finished && it.config.noteId == config.noteId
        }
        val actualConfig = inventory?.config
            ?: preload?.config
            ?: config.copy(source = AdSource(scene = "watch_ad_click"))
        report(
            "click_watch_ad",
            actualConfig,
            inventory?.traceId ?: preload?.traceId,
            if (available) "true" else "false",
            if (available) null else loadState,
            isStability = true,
        ) { params -> inventory?.let { putInventoryParams(params, it) } }
    }

    fun reportThirdAdWatchFinished(config: AdConfig, inventory: AdInventoryContext?) {
        val actualConfig = inventory?.config ?: config
        report(
            "third_ad_watch_finished",
            actualConfig,
            inventory?.traceId,
            isStability = true,
        ) { params -> inventory?.let { putInventoryParams(params, it) } }
    }

    /** Records an impression at most once and closes its inventory through one terminal path. */
    fun reportAdImpression(inventory: AdInventoryContext?) {
        if (inventory == null || inventory.impressionReported) return
        // An inventory already closed as dismissed without impression gets no impression event.
        if (inventory.terminalState == "dismissed_without_impression") return
        inventory.impressionReported = true
        report("dev_ad_impression", inventory.config, inventory.traceId) {
            putInventoryParams(it, inventory)
        }
        // The impression also closes the inventory, which removes it from the map.
        reportCacheTerminal(inventory, "impression")
    }

    fun reportPreloadTrigger(config: AdConfig, state: String, failType: String? = null, traceId: String? = null) {
        report("dev_ad_preload_trigger", config, traceId, state, failType)
    }

    fun reportCacheTerminal(inventory: AdInventoryContext?, state: String) {
        // terminalState guards this method so only the first state is ever recorded.
        if (inventory == null || inventory.terminalState != null) return
        inventory.terminalState = state
        val itemType = itemTypeName(inventory.config.itemType)
        // The identity check keeps an older inventory from removing a newer one of the same type.
        if (inventories[itemType] === inventory) inventories.remove(itemType)
        report("dev_ad_cache_terminal", inventory.config, inventory.traceId, state) {
            putInventoryParams(it, inventory)
        }
    }

    private fun putInventoryParams(params: LogParams, context: AdInventoryContext) {
        context.serverId?.takeIf { it.isNotBlank() }?.let { params.put("server_id", it) }
        // Duration is the time since the ad finished loading.
        params.put("duration", SystemClock.elapsedRealtime() - context.loadedAtMs)
    }

    private fun report(
        type: String,
        config: AdConfig,
        traceId: String?,
        state: String? = null,
        failType: String? = null,
        isStability: Boolean = false,
        customize: (LogParams) -> Unit = {},
    ) {
        val params = LogParams()
        params.put("type", type)
        params.put("channel", "admob")
        // item_type is only added for types 1 and 2.
        if (config.itemType == 1 || config.itemType == 2) {
            params.put("item_type", itemTypeName(config.itemType))
        }
        if (config.noteId.isNotBlank()) params.put("note_id", config.noteId)
        if (!traceId.isNullOrBlank()) params.put("trace_id", traceId)
        state?.let { params.put("state", it) }
        failType?.let { params.put("fail_type", it) }
        params.put("from_source", config.source.fromSource)
        params.put("scene", config.source.scene)
        config.source.questionId?.let { params.put("question_id", it) }
        config.source.ehiRequestId?.let { params.put("ehi_request_id", it) }
        // customize runs after the shared keys, so per-event fields go into the same params.
        customize(params)
        reportStability(isStability, params)
    }

    private fun reportStability(isStability: Boolean, params: LogParams) {
        // Every event goes to TrackReporter with all params, including trace_id, server_id and
        // error_message.
        TrackReporter.reportEvent("dev_feature_stability", params, false)
        if (!isStability) return
        val stabilityParams = LogParams()
        // The EventTracker copy keeps only these keys and skips any that are absent.
        listOf(
            "type", "channel", "item_type", "note_id", "state", "from_source",
            "scene", "fail_type", "duration", "error_code",
        ).forEach { key -> params.get(key)?.let { stabilityParams.put(key, it) } }
        EventTracker.track("dev_feature_stability", stabilityParams, null)
    }

    /**
     * Every type other than 1 and 2 maps to "unknown", so all such types share one map slot.
     */
    private fun itemTypeName(itemType: Int): String = when (itemType) {
        1 -> "reward"
        2 -> "interstitial"
        else -> "unknown"
    }

    private fun safeErrorMessage(value: String): String {
        // Splits on single spaces and replaces each token that contains "://" or "@"; the result
        // is then cut to 256 characters.
        val redacted = value.split(" ").joinToString(" ") { token ->
            if (token.contains("://") || token.contains("@")) "[redacted]" else token
        }
        return redacted.take(256)
    }

    data class SdkInitContext(
        val traceId: String,
        val startedAtMs: Long,
    )

    /**
     * finished is set only by finishAdPreload; after that, beginAdLoadAttempt returns null for
     * this context.
     */
    data class AdPreloadContext(
        val requestToken: String,
        val traceId: String,
        val config: AdConfig,
        val startedAtMs: Long,
        var attemptCount: Int = 0,
        var activeAttempt: AdAttemptContext? = null,
        var finished: Boolean = false,
    )

    /**
     * settled marks the single active result and lateReported the single late one.
     */
    data class AdAttemptContext(
        val seqId: Int,
        val startedAtMs: Long,
        var settled: Boolean = false,
        var lateReported: Boolean = false,
    )

    /**
     * impressionReported and terminalState each allow their event once per inventory.
     */
    data class AdInventoryContext(
        val traceId: String,
        val config: AdConfig,
        val serverId: String?,
        val loadedAtMs: Long,
        var impressionReported: Boolean = false,
        var terminalState: String? = null,
    )
}
