/*
 * Builds and sends developer stability log events for the full-page scanner: SDK and scanner init,
 * preview scan rate, model download, reject image, reject results and a first-answer flow. Every
 * report goes through logEvent, which puts type and scene into a LogParams, runs the caller's
 * block and hands the map to logDevFeatureStability. The first-answer flow keeps sessions in a
 * shared map keyed by trace ids and aliases, so several keys can point to one session.
 * reportRejectResult reads and changes that map under lock, then logs the resulting
 * FirstAnswerFlowEvent after the lock is released.
 */
package com.ss.android.business.takephoto.docscan.monitor

import com.welsato.common.track.LogParams
import com.ss.common.ehiphoto.PhotoDetectState
import com.ss.commonbusiness.context.track.logDevFeatureStability

/**
 * Dev-track events for the full-page scanner.
 */
object FullPageScanDevTracker {

    /**
     * Monitor for sessions; reportRejectResult holds it while it looks up, changes and builds the
     * event for a session.
     */
    val lock = Any()
    /**
     * Maps each trace id or alias to its session; one session can sit under several keys, and
     * linkedMapOf keeps insertion order.
     */
    val sessions = linkedMapOf<String, FirstAnswerFlowSession>()

    fun reportSdkInitResult(
        durationMs: Long,
        errorCode: String,
        errorMessage: String,
        success: Boolean,
    ) {
        // Duration is clamped to zero or more, so an end time before the start logs 0 instead of a
        // negative value.
        logEvent(
            block = {
                putStatus(success)
                put("duration", durationMs.coerceAtLeast(0))
                put("error_code", errorCode)
                put("error_message", errorMessage)
            },
            type = "fullpage_scanner_sdk_init",
            scene = "full_page"
        )
    }

    fun reportScannerInitResult(
        errorCode: String,
        success: Boolean,
    ) {
        // Picks the state: "success" on success, "unknown" when a failure has a blank code, else
        // the code itself; e.g. failure with code "E12" logs state and error_code both as "E12".
        val state = when {
            success -> "success"
            errorCode.isBlank() -> "unknown"
            else -> errorCode
        }
        logEvent(
            block = {
                put("state", state)
                putStatus(success)
                if (!success) {
                    // Uses the derived state rather than errorCode, so a blank code is sent as
                    // "unknown".
                    put("error_code", state)
                }
            },
            type = "fullpage_scanner_init_result",
            scene = "full_page"
        )
    }

    fun reportScannerScanFps(stats: PreviewScanStats) {
        // Metrics are built only when both duration and scan count are positive, which also keeps
        // the division off zero; sdk_rate is scans per second, e.g. 30 scans in 1500 ms gives 30 *
        // 1000 / 1500 = 20.0.
        val metrics = if (stats.duration > 0 && stats.scanCount > 0) {
            mapOf(
                "duration" to stats.duration,
                "count" to stats.scanCount,
                "fail_count" to stats.failCount,
                "total_count" to stats.invalidPointsCount,
                "sdk_rate" to stats.scanCount * 1000f / stats.duration,
            )
        } else {
            null
        }

        // Without usable stats nothing is logged.
        metrics ?: return

        logEvent(
            block = {
                putMap(metrics)
            },
            type = "fullpage_scanner_scan_fps",
            scene = "full_page"
        )
    }

    fun reportModelDownloadResult(
        durationMs: Long,
        errorCode: String,
        errorMessage: String,
        success: Boolean,
    ) {
        logEvent(
            block = {
                put("state", "download")
                putStatus(success)
                put("duration", durationMs.coerceAtLeast(0))
                put("error_code", errorCode)
                put("error_message", errorMessage)
            },
            type = "fullpage_scanner_model_download",
            scene = "full_page"
        )
    }

    fun reportRejectImageReady(
        rejectCode: Int,
        rejectError: Int,
        captureId: String,
        traceId: String,
        tosKey: String,
        imageUrl: String,
        isScanModel: Boolean
    ) {
        // The event is dropped when either the storage key or the image URL is blank.
        if (tosKey.isBlank() || imageUrl.isBlank()) {
            return
        }
        // Prefers the capture id as trace id and falls back to traceId; if both are blank nothing
        // is logged.
        val primaryTraceId = captureId.ifBlank {
            traceId
        }
        if (primaryTraceId.isBlank()) {
            return
        }
        // Logged as a failed first-answer flow step under the same type and scene as
        // reportFirstAnswerFlowEvent; the tos key also goes nested under input, and error_message
        // carries the reject error number as text.
        logEvent(
            block = {
                put("state", "reject_image_ready")
                putStatus(false)
                put("trace_id", primaryTraceId)
                put("toskey", tosKey)
                put("url", imageUrl)
                put("input", mapOf(
                    "tos_key" to tosKey
                ))
                put("extra", "scan_modle=$isScanModel")
                put("error_code", rejectCode)
                put("error_message", rejectError.toString())
            },
            type = "fullpage_first_answer_flow",
            scene = "page_solve"
        )
    }

    fun reportRejectResult(
        source: String,
        result: Pair<Boolean, PhotoDetectState>
    ) {

        // 接题结果处理
        if (source == "camera") {
            // Taken before the lock, so the end time marks when the result arrived rather than
            // when the lock was won.
            val endRejectTime = System.currentTimeMillis()
            val state = result.second
            // Lookup key is the url, or the token when url is blank; the fallback is the token, or
            // requestId when token is blank. E.g. url "u", token "t" searches "u" then "t"; blank
            // url with token "t" searches "t" twice.
            val requestId = state.url.ifBlank { state.token }
            val fallbackRequestId = state.token.ifBlank { requestId }
            // Lookup, alias, mutation and event creation all run under lock; the event is returned
            // out so logging happens outside it.
            val event = synchronized(lock) {
                val session = findSession(requestId, fallbackRequestId)
                if (session == null) {
                    null
                } else {
                    // Registers the fallback id so later lookups by token reach the same session.
                    addAlias(session, fallbackRequestId)
                    // Set before the event is built, so the event carries this result's scan flag.
                    session.isScanModel = state.success
                    // On success the session stays and is stamped; on failure all its keys are
                    // removed, but the event below is still built from the removed session object.
                    if (result.first) {
                        session.rejectSuccessTimeMs = endRejectTime
                    } else {
                        removeSession(session)
                    }
                    // duration is state.startTime clamped at zero; totalDuration runs from capture
                    // start to the end time, also clamped at zero.
                    createFirstAnswerFlowEvent(
                        session = session,
                        state = if (result.first) "reject_success" else "reject_fail",
                        status = if (result.first) 1 else 0,
                        duration = state.startTime.coerceAtLeast(0),
                        totalDuration = elapsedMillis(session.captureStartTimeMs, endRejectTime),
                        errorCode = state.errorCode.toString(),
                        errorMessage = state.resultCode.toString()
                    )
                }
            }
            // Logs only when a session was found.
            event?.let(::reportFirstAnswerFlowEvent)
        }

        // Runs for every source, camera or not, whether or not a session existed.
        logEvent(
            block = {
                put("source", source)
                putStatus(result.first)
                put("duration", result.second.startTime)
                put("orientation", result.second.detectMode)
                put("state", if (result.second.success) "transformed" else "origin")
                put("error_code", result.second.errorCode)
                put("error_message", result.second.resultCode.toString())
            },
            type = "fullpage_reject_result",
            scene = "full_page"
        )
    }

    /**
     * Copies trace id and isScanModel from the session at call time; other fields stay null unless
     * passed, and reportFirstAnswerFlowEvent skips null ones.
     */
    fun createFirstAnswerFlowEvent(
        session: FirstAnswerFlowSession,
        state: String,
        status: Int? = null,
        duration: Long? = null,
        rejectToTerminalDuration: Long? = null,
        totalDuration: Long? = null,
        ehiRequestId: String? = null,
        questionId: String? = null,
        errorCode: String? = null,
        errorMessage: String? = null,
    ): FirstAnswerFlowEvent {
        return FirstAnswerFlowEvent(
            traceId = session.primaryTraceId,
            state = state,
            status = status,
            duration = duration,
            rejectToTerminalDuration = rejectToTerminalDuration,
            totalDuration = totalDuration,
            ehiRequestId = ehiRequestId,
            questionId = questionId,
            isScanModel = session.isScanModel,
            errorCode = errorCode,
            errorMessage = errorMessage
        )
    }

    private fun findSession(requestId: String, fallbackRequestId: String): FirstAnswerFlowSession? {
        // Tries the primary request id first, then the fallback.
        return sessions[requestId] ?: sessions[fallbackRequestId]
    }

    /**
     * Removes sessions whose capture started more than the TTL before now; e.g. start 0 expires at
     * now 600001 but not at 600000. Iterates a copy because removeSession changes the map, and a
     * session seen once per key is harmlessly removed again.
     */
    fun expireStaleSessions(now: Long) {
        sessions.values.toList()
            .filter { now - it.captureStartTimeMs > FIRST_ANSWER_SESSION_TTL_MS }
            .forEach(::removeSession)
    }

    private fun addAlias(session: FirstAnswerFlowSession, alias: String) {
        // Blank aliases are skipped so a blank key never maps to a session.
        if (alias.isBlank()) {
            return
        }
        session.aliases += alias
        sessions[alias] = session
    }

    /**
     * Removes only keys that still point at this exact session, so a key since taken by another
     * session stays.
     */
    private fun removeSession(session: FirstAnswerFlowSession) {
        session.aliases.forEach { alias ->
            if (sessions[alias] === session) {
                sessions.remove(alias)
            }
        }
    }

    /**
     * A negative span becomes 0.
     */
    fun elapsedMillis(start: Long, end: Long): Long {
        return (end - start).coerceAtLeast(0)
    }

    /**
     * One first-answer flow; aliases records keys added through addAlias so removeSession can
     * clear them.
     */
    data class FirstAnswerFlowSession(
        val primaryTraceId: String,
        val captureStartTimeMs: Long,
        val aliases: MutableSet<String> = linkedSetOf(),
        var scannerCropStartTimeMs: Long? = null,
        var rejectSuccessTimeMs: Long? = null,
        var isScanModel: Boolean = false,
    )

    /**
     * Snapshot of one flow step; null fields are left out of the log.
     */
    data class FirstAnswerFlowEvent(
        val traceId: String,
        val state: String,
        val status: Int? = null,
        val duration: Long? = null,
        val rejectToTerminalDuration: Long? = null,
        val totalDuration: Long? = null,
        val ehiRequestId: String? = null,
        val questionId: String? = null,
        val isScanModel: Boolean = false,
        val errorCode: String? = null,
        val errorMessage: String? = null,
    )

    /**
     * invalidPointsCount is sent under total_count.
     */
    data class PreviewScanStats(
        val duration: Long,
        val scanCount: Int,
        val failCount: Int,
        val invalidPointsCount: Int,
    )

    fun reportFirstAnswerFlowEvent(event: FirstAnswerFlowEvent) {
        /**
         * status and durations are written whenever non-null, even zero; rejectToTerminalDuration
         * goes out as duration1, and the id and error strings must also be non-blank.
         */
        logEvent(
            block = {
                put("state", event.state)
                event.status?.let { put("status", it) }
                put("trace_id", event.traceId)
                put("extra", "scan_modle=${event.isScanModel}")
                event.duration?.let {
                    put("duration", it)
                }
                event.rejectToTerminalDuration?.let {
                    put("duration1", it)
                }
                event.totalDuration?.let {
                    put("total_duration", it)
                }
                event.ehiRequestId
                    ?.takeIf { it.isNotBlank() }
                    ?.let { put("ehi_request_id", it) }
                event.questionId
                    ?.takeIf { it.isNotBlank() }
                    ?.let { put("question_id", it) }
                event.errorCode
                    ?.takeIf { it.isNotBlank() }
                    ?.let { put("error_code", it) }
                event.errorMessage
                    ?.takeIf { it.isNotBlank() }
                    ?.let { put("error_message", it) }
            },
            type = "fullpage_first_answer_flow",
            scene = "page_solve"
        )
    }

    private fun LogParams.putStatus(success: Boolean) {
        put("status", if (success) 1 else 0)
    }

    /**
     * type and scene are put before the caller's block runs; the finished map is copied into
     * logDevFeatureStability's own params.
     */
    private fun logEvent(block: LogParams.() -> Unit, type: String, scene: String) {
        val logParams = LogParams().apply {
            put("type", type)
            put("scene", scene)
            block()
        }
        logDevFeatureStability(type, true) {
            putMap(logParams.getUnmodifiableMap())
        }
    }

    /**
     * 10 * 60 * 1000 = 600000 ms, ten minutes, used by expireStaleSessions.
     */
    private const val FIRST_ANSWER_SESSION_TTL_MS = 10 * 60 * 1000L
}
