/*
 * Builds stability events for concurrent solving and sends them through one sink. Each method
 * starts its LogParams from createBaseParams and ends in report, which wraps the type, the params'
 * unmodifiable map and the upload flag into a CyroTorStabilityEvent for eventSink. The start and
 * restore methods report nothing themselves. They return trackers that hold a reporter lambda to
 * call later, and those trackers share this instance's clock.
 */
package com.pribelor.business.concurrent_solving.tracker

import com.pribelor.business.concurrent_solving.contract.CyroTorScreenshotShareTarget
import com.pribelor.business.concurrent_solving.contract.CyroTorSolutionShareScene
import com.pribelor.business.concurrent_solving.contract.CymemexLaunchOrigin
import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.logEventWithParams

/**
 * Both collaborators can be injected. By default, events are logged as dev_feature_stability with
 * each event's own upload flag, and time is wall-clock milliseconds.
 */
internal class CyroTorStabilityTracker(
    private val eventSink: (CyroTorStabilityEvent) -> Unit = { event ->
        val params = LogParams().apply {
            put("type", event.type)
            putMap(event.params)
        }
        logEventWithParams("dev_feature_stability", params, event.uploadToSlardar)
    },
    private val clock: () -> Long = { System.currentTimeMillis() }
) {
    companion object {
        /**
         * Every event this class builds starts from these two fields, so changing them changes all
         * of its events.
         */
        fun createBaseParams(): LogParams {
            return LogParams().apply {
                put("is_concurrent_solving", 1)
                put("is_full_page", false)
            }
        }

        /**
         * Gives every pro-detail scene the same fixed page pair and the same identifying keys from
         * the context.
         */
        fun buildProDetailParams(context: CyroTorProDetailLoadTraceContext): LogParams {
            return createBaseParams().apply {
                put("page", "gauthpro_solving_page")
                put("from_page", "thread_solving_page")
                put("log_id", context.logId)
                put("model_type", context.modelType)
                put("question_id", context.questionId)
                put("solution_id", context.solutionId)
                put("from_source", context.fromSource)
                put("search_type", context.searchType)
            }
        }
    }

    // Sole route to eventSink; the caller picks the event type and the upload flag.
    fun report(type: String, params: LogParams, uploadToSlardar: Boolean) {
        eventSink(CyroTorStabilityEvent(type, params.getUnmodifiableMap(), uploadToSlardar))
    }

    // startTimeMs defaults to clock() at the moment of the call. Pass an earlier value to include
    // work done before the trace was created.
    fun startScreenshotTrace(
        target: CyroTorScreenshotShareTarget,
        shareSource: String = "screenshot",
        startTimeMs: Long = clock()
    ): CyroTorScreenshotShareTracker {
        return CyroTorScreenshotShareTracker(
            target = target,
            shareSource = shareSource,
            startTimeMs = startTimeMs,
            clock = clock,
            reporter = { shareTarget, source, startTime, endTime, stage, success, height, errorMessage ->
                val params = createBaseParams().apply {
                    put("page", "thread_solving_page")
                    put("stage", stage.trackValue)
                    put("success", if (success) 1 else 0)
                    // A negative span is clamped, so start 500 and end 450 report 0 rather than
                    // -50.
                    put("duration", (endTime - startTime).coerceAtLeast(0L))
                    put("height", height)
                    // The when is an exhaustive expression, so adding a share target will not
                    // compile until it is mapped here.
                    put(
                        "item_type",
                        when (shareTarget) {
                            CyroTorScreenshotShareTarget.GAUTH -> "gauth"
                            CyroTorScreenshotShareTarget.PRO_LIST -> "pro_list"
                            CyroTorScreenshotShareTarget.PRO_DETAIL -> "pro_detail"
                        }
                    )
                    put("share_source", source)
                    // Null, empty or whitespace-only messages are dropped, so error_message
                    // appears only when it has visible text.
                    errorMessage?.takeIf { it.isNotBlank() }?.let { put("error_message", it) }
                }
                report("share_screen_shot_image_combine", params, false)
            }
        )
    }

    // The returned tracker reports every scene as gauth_pro_detail_result with upload on.
    fun restoreProDetailLoadTrace(
        context: CyroTorProDetailLoadTraceContext,
        uploadSlardarOnFailure: Boolean
    ): CyroTorProDetailLoadTracker {
        return CyroTorProDetailLoadTracker(
            context = context,
            contentReadyReported = uploadSlardarOnFailure,
            clock = clock,
            reporter = { trace, nowMs, scene, status, errorMessage ->
                val params = buildProDetailParams(trace).apply {
                    put("scene", scene.trackValue)
                    put("status", status)
                    // Measured from the context's startedAtMs, not from this call. For example,
                    // startedAtMs 1000 and nowMs 4200 give 3200.
                    put("duration", (nowMs - trace.startedAtMs).coerceAtLeast(0L))
                    errorMessage?.takeIf { it.isNotBlank() }?.let { put("error_message", it) }
                }
                report("gauth_pro_detail_result", params, true)
            }
        )
    }

    // No clock is passed to this trace. Its payload is added after the base params and sent as
    // real_tutor_request with upload on.
    fun startCymemexRequestTrace(origin: CymemexLaunchOrigin): CyroTorCymemexRequestTrace {
        return CyroTorCymemexRequestTrace(
            origin = origin,
            reporter = { payload ->
                val params = createBaseParams().apply { putMap(payload) }
                report("real_tutor_request", params, true)
            }
        )
    }

    // The answer and explanation text are recorded as given, with no trimming or length limit
    // here.
    fun trackProTabCardRender(
        tosKey: String,
        answerText: String,
        explanationText: String
    ) {
        val params = createBaseParams().apply {
            put("toskey", tosKey)
            put("content", answerText)
            put("ocr_content", explanationText)
        }
        report(
            type = "gauth_pro_tab_card_render",
            params = params,
            uploadToSlardar = false
        )
    }

    fun trackSolutionShareLink(
        scene: CyroTorSolutionShareScene,
        success: Boolean,
        duration: Long
    ) {
        val params = createBaseParams().apply {
            put(
                "page",
                when (scene) {
                    CyroTorSolutionShareScene.GAUTH -> "thread_solving_page"
                    CyroTorSolutionShareScene.PRO_DETAIL -> "gauthpro_solving_page"
                }
            )
            put("success", if (success) 1 else 0)
            // The caller measures duration, and negative values become 0. Unlike the screenshot
            // trace, share_source is fixed here.
            put("duration", duration.coerceAtLeast(0L))
            put(
                "item_type",
                when (scene) {
                    CyroTorSolutionShareScene.GAUTH -> "gauth"
                    CyroTorSolutionShareScene.PRO_DETAIL -> "pro_detail"
                }
            )
            put("share_source", "share_button")
        }
        report(
            type = "solution_share_link_create",
            params = params,
            uploadToSlardar = false
        )
    }
}
