/*
 * Records tracking for the lesson creation flow. Every call ends in trackFeatureStability, which
 * writes a short line to Logger and then sends a dev_feature_stability event. trackLocalEvent is a
 * narrower entry point: it fixes the type and turns a success flag into the numeric status.
 */
package com.pribelor.business.lesson.ugc

import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.logEventWithParams
import logging.Logger

/**
 * 我的课程创建链路统一埋点。
 *
 * 日志写入 Logger，埋点上报 dev_feature_stability。
 */

internal object LessonUgcTracker {

    /**
     * Logs to Logger, then reports dev_feature_stability. Each step sits in its own runCatching,
     * so a logging failure still lets the event go out. Neither step can throw to the caller.
     */
    fun trackFeatureStability(
        type: String,
        status: Int,
        requestId: String? = null,
        lessonId: String? = null,
        eventType: String? = null,
        scene: String? = null,
        failType: String? = null,
        errorMessage: String? = null,
        extra: Map<String, Any?> = emptyMap()
    ) {
        runCatching {
            // The log line carries only type, status, requestId, lessonId and failType. eventType,
            // scene, errorMessage and extra reach only the reported event.
            Logger.appLoggerHolder.i(
                "LessonUgcCreateTechTracker",
                "track type=$type status=$status requestId=$requestId lessonId=$lessonId failType=$failType"
            )
        }
        runCatching {
            logEventWithParams(
                "dev_feature_stability",
                LogParams().apply {
                    put("type", type)
                    put("status", status)
                    put("request_id", requestId)
                    put("lesson_id", lessonId)
                    put("event_type", eventType)
                    put("scene", scene)
                    put("fail_type", failType)
                    put("error_message", errorMessage)
                    // The extra entries are added after the fixed keys. The default emptyMap adds
                    // nothing.
                    putMap(extra)
                },
                true
            )
        }
    }

    /**
     * Sends type "ai_lesson_ugc_local_event" with localEventType as event_type. success maps to
     * status 1 and failure to 0; for example, trackLocalEvent("retry", false) reports status 0.
     * requestId, scene and extra keep their defaults.
     */
    fun trackLocalEvent(
        localEventType: String,
        success: Boolean,
        lessonId: String? = null,
        failType: String? = null,
        errorMessage: String? = null
    ) {
        trackFeatureStability(
            type = "ai_lesson_ugc_local_event",
            status = if (success) 1 else 0,
            lessonId = lessonId,
            eventType = localEventType,
            failType = failType,
            errorMessage = errorMessage
        )
    }

}
