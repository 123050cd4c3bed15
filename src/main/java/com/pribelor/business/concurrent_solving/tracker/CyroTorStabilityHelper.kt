/*
 * Builds tracking parameter maps for concurrent solving and sends them as CyroTorTechEvent values
 * to the reporter held in eventSink. Every map starts from baseParams. A builder then adds context
 * and snapshot fields and a duration that never goes below zero. trackFirstSolutionSuccess and
 * trackRequestResult each build one map and pass it to emit with a fixed event type. The companion
 * builders need no instance and keep no state between calls.
 */
package com.pribelor.business.concurrent_solving.tracker

import com.welsato.common.track.LogParams

/**
 * 稳定性监控辅助工具类
 *
 * 负责：
 * 1. 埋点参数构建（buildSolutionParams、buildRequestParams）
 * 2. 第一次成功出结果上报（trackFirstSolutionSuccess）
 * 3. 请求结果上报（trackRequestResult）
 */
internal class CyroTorStabilityHelper {
    /**
     * Both fields are invoked as functions: eventSink receives each finished event, and clock
     * gives the current time only for trackRequestResult.
     */
    private val eventSink = CyroTorTechTrackerReporter
    private val clock = CyroTorTechTrackerClock

    /**
     * The caller supplies nowMs, so the duration uses the caller's own timestamp. Scene is added
     * after the shared solution fields, so it is the last key written.
     */
    fun trackFirstSolutionSuccess(
        context: CyroTorNormalTraceContext,
        snapshot: CyroTorNormalTraceSnapshot,
        scene: String,
        nowMs: Long
    ) {
        val params = buildSolutionParams(
            context = context,
            snapshot = snapshot,
            nowMs = nowMs
        ).apply {
            put("scene", scene)
        }
        emit(
            type = "first_solution_success",
            params = params
        )
    }

    fun trackRequestResult(
        context: CyroTorRequestTraceContext,
        status: Int,
        errorCode: Int,
        errorMessage: String,
        logId: String? = null
    ) {
        // Time is read once here, and duration runs from requestStartTimeMs to this reading. A
        // reading earlier than the start, such as 1200 against 1500, gives 0 instead of -300.
        val nowMs = clock()
        val params = baseParams().apply {
            put("method", context.method)
            put("scene", context.scene)
            put("from_source", context.fromSource)
            put("search_type", context.searchType)
            put("status", status)
            put("error_code", errorCode)
            put("error_message", errorMessage)
            put("duration", (nowMs - context.requestStartTimeMs).coerceAtLeast(0L))
            // Negative retry counts are written as 0.
            put("retry_count", context.retryCount.coerceAtLeast(0L))
            put("model_type", context.modelType)
            put("ehi_request_id", context.requestId)
            put("question_id", context.questionId)
            // A null, empty or whitespace-only logId is written as null rather than as the string
            // itself.
            put("log_id", logId?.takeIf { it.isNotBlank() })
        }
        emit(
            type = "request_result",
            params = params
        )
    }

    /**
     * Wraps the params in one event, using the map returned by getUnmodifiableMap, and passes it
     * to eventSink. The type string is used as given.
     */
    fun emit(type: String, params: LogParams) {
        eventSink(
            CyroTorTechEvent(
                type = type,
                params = params.getUnmodifiableMap()
            )
        )
    }

    companion object {
        /**
         * Each call returns a new LogParams, so callers can add keys without touching other
         * events.
         */
        fun baseParams(): LogParams {
            return LogParams().apply {
                put("is_concurrent_solving", 1)
                put("is_full_page", false)
            }
        }

        /**
         * Duration here is measured from the context's loadingStartTimeMs rather than from a
         * request start, and is clamped at 0.
         */
        fun buildSolutionParams(
            context: CyroTorNormalTraceContext,
            snapshot: CyroTorNormalTraceSnapshot,
            nowMs: Long
        ): LogParams {
            return baseParams().apply {
                put("from_source", context.fromSource)
                put("search_type", context.searchType)
                put("solution_type", snapshot.solutionType)
                put("question_id", snapshot.questionId)
                put("solution_id", snapshot.solutionId)
                put("model_type", snapshot.modelType)
                put("ocr_subject", snapshot.ocrSubject)
                put("ehi_request_id", context.requestId)
                put("duration", (nowMs - context.loadingStartTimeMs).coerceAtLeast(0L))
            }
        }

        /**
         * Unlike buildSolutionParams, the solution id comes from the caller. Every other field
         * comes from the pro context, including the duration from requestStartTimeMs.
         */
        fun buildRequestParams(
            context: CyroTorProTraceContext,
            solutionId: String,
            nowMs: Long
        ): LogParams {
            return baseParams().apply {
                put("from_source", context.fromSource)
                put("search_type", context.searchType)
                put("solution_type", context.modelType)
                put("question_id", context.questionId)
                put("solution_id", solutionId)
                put("model_type", context.modelType)
                put("ocr_subject", context.ocrSubject)
                put("ehi_request_id", context.requestId)
                put("duration", (nowMs - context.requestStartTimeMs).coerceAtLeast(0L))
            }
        }
    }
}
