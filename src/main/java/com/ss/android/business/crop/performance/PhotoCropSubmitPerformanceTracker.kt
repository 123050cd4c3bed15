/*
 * Times one photo crop submit per seq id, from the click through image preparation, upload,
 * request and the opening of the solving route, and sends one summary analytics event per submit.
 * Per-submit SubmitState objects live in the states map keyed by seq id. Each record call prunes
 * stale entries, looks up its state, stamps an elapsedRealtime time under a lock on that state,
 * and logs the stage. Reporting moves the seq id from states into completedTimes, so later calls
 * for it are ignored until it ages out. A timestamp of zero means the stage was never reached, and
 * durations built from it are left out of the event.
 */
package com.ss.android.business.crop.performance

import android.os.SystemClock
import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.EventTracker
import java.util.concurrent.ConcurrentHashMap
import logging.Logger

object PhotoCropSubmitPerformanceTracker {
    private const val TAG = "PhotoCropSubmitPerf"
    private const val EVENT = "dev_feature_stability"
    private const val TYPE_SINGLE = "photo_crop_submit_performance"
    private const val TYPE_MULTI = "multi_photo_crop_submit_performance"
    private const val STAGE_SUMMARY = "summary"
    private const val VERSION = 1
    /**
     * Cap on live submits; past this count, cleanup evicts the ones with the oldest click time.
     */
    private const val MAX_STATE_SIZE = 128
    /**
     * Ten minutes, measured against elapsedRealtime; live states and completed seq ids older than
     * this are pruned on every record call.
     */
    private const val MAX_STATE_AGE_MILLIS = 10 * 60 * 1000L
    private const val MAX_ERROR_MESSAGE_LENGTH = 200

    /**
     * Mutable per-submit record whose fields are written under synchronized(state); each *TimeMs
     * value of 0 means that stage has not happened, and reported makes the summary one-shot.
     */
    internal data class SubmitState(
        val seqId: String,
        val traceId: String,
        val searchType: String,
        val clickTimeMs: Long,
        var jobStartTimeMs: Long = 0L,
        var imagesPreparedTimeMs: Long = 0L,
        var uploadStartTimeMs: Long = 0L,
        var uploadEndTimeMs: Long = 0L,
        var requestStartTimeMs: Long = 0L,
        var routeOpenedTimeMs: Long = 0L,
        var terminalTimeMs: Long = 0L,
        var fileSizeBytes: Long = 0L,
        var imageCount: Int = 0,
        var failCount: Int = 0,
        var questionId: Long = 0L,
        var errorCode: Int = 0,
        var errorMessage: String = "",
        var status: String = "",
        var failType: String = "",
        var reported: Boolean = false,
    )

    internal val states = ConcurrentHashMap<String, SubmitState>()
    /**
     * Seq ids already summarized, mapped to their report time; checking this first keeps a late
     * call from reviving or re-reporting a finished submit.
     */
    private val completedTimes = ConcurrentHashMap<String, Long>()

    /**
     * Shared terminal path that stamps the end time and outcome, then reports the summary at once
     * without waiting for the route to open.
     */
    private fun recordSubmitResult(
        seqId: String,
        stage: String,
        status: String,
        failType: String,
        errorCode: Int,
        errorMessage: String?,
        failCount: Int,
    ) {
        if (seqId.isEmpty()) return
        val now = SystemClock.elapsedRealtime()
        cleanup(now)
        if (completedTimes.containsKey(seqId)) return

        /**
         * A seq id with no state, for example one evicted by cleanup, makes the call a no-op.
         */
        val state = states[seqId] ?: return
        synchronized(state) {
            // reported is checked again inside the lock because another thread may have reported
            // between the map lookup and here.
            if (state.reported) return
            state.terminalTimeMs = now
            state.status = status
            state.failType = failType
            state.errorCode = errorCode
            state.errorMessage = truncateErrorMessage(errorMessage)
            // Negative fail counts are clamped to 0.
            state.failCount = failCount.coerceAtLeast(0)
            logStage(state, stage, now)
            reportSummary(state, now)
        }
    }

    fun recordImagesPrepared(imageCount: Int, fileSizeBytes: Long, seqId: String) {
        if (seqId.isEmpty()) return
        val now = SystemClock.elapsedRealtime()
        cleanup(now)
        if (completedTimes.containsKey(seqId)) return

        val state = states[seqId] ?: return
        synchronized(state) {
            if (state.reported) return
            state.imagesPreparedTimeMs = now
            // Negative sizes and counts are stored as 0.
            state.fileSizeBytes = if (fileSizeBytes < 0L) 0L else fileSizeBytes
            state.imageCount = if (imageCount < 0) 0 else imageCount
            logStage(state, "images_prepared", now)
        }
    }

    fun recordRouteOpened(seqId: String) {
        if (seqId.isEmpty()) return
        val now = SystemClock.elapsedRealtime()
        cleanup(now)
        if (completedTimes.containsKey(seqId)) return

        val state = states[seqId] ?: return
        synchronized(state) {
            if (state.reported) return
            state.routeOpenedTimeMs = now
            logStage(state, "solving_route_opened", now)
            // Reports here if a terminal time was already set for this submit.
            reportIfComplete(state)
        }
    }

    private fun reportIfComplete(state: SubmitState) {
        val terminalTimeMs = state.terminalTimeMs
        if (terminalTimeMs <= 0L) return
        val routeOpenedTimeMs = state.routeOpenedTimeMs
        if (routeOpenedTimeMs <= 0L) return
        // The later of the two stamps is used as the end; terminal 5000 and route 5300 give 5300.
        reportSummary(state, maxOf(terminalTimeMs, routeOpenedTimeMs))
    }

    private fun reportSummary(state: SubmitState, now: Long) {
        if (state.reported) return
        // The flag is set before the event is built, so a repeated call for the same state cannot
        // send twice.
        state.reported = true

        // The two required durations fall back to 0, while the other durations are omitted through
        // putOptional when they are null.
        val totalDuration = durationBetween(state.clickTimeMs, now) ?: 0L
        val duration = durationBetween(state.jobStartTimeMs, now) ?: 0L
        val localCost = durationBetween(state.jobStartTimeMs, state.imagesPreparedTimeMs)
        val uploadCost = durationBetween(state.uploadStartTimeMs, state.uploadEndTimeMs)
        // Multi submits measure request preparation from the end of the upload, and single ones
        // from image preparation; upload end 2000 and request start 2350 give duration1 = 350.
        val requestPrepareStart =
            if (state.searchType == "multi") state.uploadEndTimeMs else state.imagesPreparedTimeMs
        val requestPrepare = durationBetween(requestPrepareStart, state.requestStartTimeMs)
        val serverCost = durationBetween(state.requestStartTimeMs, state.terminalTimeMs)
        val nextPageDuration = durationBetween(state.clickTimeMs, state.routeOpenedTimeMs)

        val params = LogParams()
        params.put("type", if (state.searchType == "multi") TYPE_MULTI else TYPE_SINGLE)
        params.put("stage", STAGE_SUMMARY)
        params.put("trace_id", state.traceId)
        params.put("seq_id", state.seqId)
        params.put("search_type", state.searchType)
        params.put("status", state.status)
        params.put("success", state.status == "success")
        params.put("version", VERSION)
        params.put("total_duration", totalDuration)
        params.put("duration", duration)
        params.putOptional("local_cost", localCost)
        params.putOptional("duration1", requestPrepare)
        params.putOptional("server_cost", serverCost)
        params.putOptional("next_page_duration", nextPageDuration)
        if (state.searchType == "multi") {
            params.putOptional("int_1", uploadCost)
            params.put("count", state.imageCount)
            params.put("fail_count", state.failCount)
        }
        params.put("file_size", state.fileSizeBytes)
        if (state.failType.isNotEmpty()) {
            params.put("fail_type", state.failType)
        }
        if (state.questionId > 0L) {
            params.put("question_id", state.questionId)
        }
        if (state.errorCode != 0) {
            params.put("error_code", state.errorCode)
        }
        if (state.errorMessage.isNotEmpty()) {
            params.put("error_message", state.errorMessage)
        }
        EventTracker.logEventWithParams(EVENT, params, false)
        Logger.i(
            TAG,
            "stage=$STAGE_SUMMARY, trace_id=${state.traceId}, seq_id=${state.seqId}, " +
                "search_type=${state.searchType}, status=${state.status}, " +
                "total_duration=$totalDuration, duration=$duration, local_cost=$localCost, " +
                "upload_cost=$uploadCost, request_prepare=$requestPrepare, " +
                "server_cost=$serverCost, next_page_duration=$nextPageDuration"
        )

        // Two-argument remove deletes the entry only if the map still holds this exact object, so
        // a newer state stored under the same seq id survives.
        states.remove(state.seqId, state)
        completedTimes[state.seqId] = now
    }

    internal fun cleanup(now: Long) {
        // Age is measured from the click, so a submit still running after ten minutes is dropped.
        states.entries.removeAll { now - it.value.clickTimeMs > MAX_STATE_AGE_MILLIS }
        completedTimes.entries.removeAll { now - it.value > MAX_STATE_AGE_MILLIS }

        // With 130 states left after age pruning, the two with the smallest click time are
        // removed.
        if (states.size <= MAX_STATE_SIZE) return
        // Drop the oldest submits once the limit is exceeded
        states.values
            .sortedBy { it.clickTimeMs }
            .take(states.size - MAX_STATE_SIZE)
            .forEach { states.remove(it.seqId, it) }
    }

    internal fun logStage(state: SubmitState?, stage: String, now: Long) {
        state ?: return
        Logger.i(
            TAG,
            "stage=$stage, trace_id=${state.traceId}, seq_id=${state.seqId}, " +
                "search_type=${state.searchType}, total_duration=${durationBetween(state.clickTimeMs, now) ?: 0L}"
        )
    }

    private fun durationBetween(start: Long, end: Long): Long? {
        // A start of 0 marks an unset stage; (1000, 1500) gives 500, while (1000, 900) or (0,
        // 1500) give null.
        if (start <= 0L || end < start) return null
        return end - start
    }

    private fun truncateErrorMessage(raw: String?): String {
        // Newlines become spaces so the message stays on one log line, then it is trimmed and cut
        // to 200 characters.
        return (raw ?: "")
            .replace('\n', ' ')
            .replace('\r', ' ')
            .trim()
            .take(MAX_ERROR_MESSAGE_LENGTH)
    }

    private fun LogParams.putOptional(key: String, value: Long?) {
        if (value != null) put(key, value)
    }

    /**
     * Public entry for a failed submit, reported with status fail and stage submit_failed.
     */
    fun recordSubmitFailed(
        seqId: String,
        failType: String,
        errorCode: Int = 0,
        errorMessage: String? = null,
        failCount: Int = 0,
    ) {
        recordSubmitResult(
            seqId = seqId,
            stage = "submit_failed",
            status = "fail",
            failType = failType,
            errorCode = errorCode,
            errorMessage = errorMessage,
            failCount = failCount,
        )
    }
}
