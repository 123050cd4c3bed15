/*
 * Sends lesson status-query, result-notice and regenerate events to one analytics event name,
 * writing a log line before each. Each log write and each event send runs inside runCatching, so a
 * failure in either is swallowed and never reaches the caller. trackResultNotice and
 * trackStatusQuery both go through the private trackStatus builder, while the regenerate helpers
 * build their own parameter set.
 */
package com.pribelor.business.lesson.ugc.status

import com.welsato.common.track.LogParams
import com.ss.android.service.lesson.LessonGeneratedPushScene
import com.ss.commonbusiness.context.track.TrackEventsWrapper
import logging.Logger

object LessonUgcStatusTracker {

    /**
     * Builds the shared parameter set; scene defaults to reason, and the three counts are written
     * as null when no snapshot is given.
     */
    private fun trackStatus(
        type: String,
        status: Int,
        reason: String,
        snapshot: LessonUgcStatusSnapshot? = null,
        noticeAction: String? = null,
        failType: String? = null,
        errorMessage: String? = null,
        scene: String? = reason,
    ) {
        runCatching {
            Logger.i(
                "LessonUgcStatusTechTracker",
                "track type=$type status=$status reason=$reason scene=$scene failType=$failType",
            )
        }
        // Guarded apart from the log call, so a failed log write still lets the event go out.
        runCatching {
            TrackEventsWrapper.logEventWithParams(
                "dev_feature_stability",
                LogParams().apply {
                    put("type", type)
                    put("status", status)
                    put("scene", scene)
                    put("generating_count", snapshot?.generatingCount)
                    put("succeeded_unlearned_count", snapshot?.succeededUnlearnedCount)
                    put("failed_count", snapshot?.failedCount)
                    put("notice_action", noticeAction)
                    put("fail_type", failType)
                    put("error_message", errorMessage)
                },
                true,
            )
        }
    }

    fun trackRegenerate(
        action: String,
        lessonId: String?,
        requestId: String?,
        clientEventId: String?,
        success: Boolean,
        failType: String?,
        errorMessage: String?,
    ) {
        runCatching {
            Logger.i(
                "LessonUgcStatusTechTracker",
                "track regenerate action=$action success=$success lessonId=$lessonId failType=$failType",
            )
        }
        runCatching {
            TrackEventsWrapper.logEventWithParams(
                "dev_feature_stability",
                LogParams().apply {
                    put("type", "ai_lesson_ugc_regenerate")
                    // Success maps to 1 and failure to 0, the same encoding trackStatus callers
                    // use; action fills both scene and regenerate_action.
                    put("status", if (success) 1 else 0)
                    put("scene", action)
                    put("regenerate_action", action)
                    put("lesson_id", lessonId)
                    put("request_id", requestId)
                    put("client_event_id", clientEventId)
                    put("fail_type", failType)
                    put("error_message", errorMessage)
                },
                true,
            )
        }
    }

    /**
     * Shorthand overload that defaults to a successful event with no failure type.
     */
    fun trackRegenerateSimple(
        action: String,
        lessonId: String?,
        requestId: String?,
        clientEventId: String?,
        success: Boolean = true,
        failType: String? = null,
    ) {
        // Always passes null as the error message.
        trackRegenerate(action, lessonId, requestId, clientEventId, success, failType, null)
    }

    fun trackResultNotice(
        scene: LessonGeneratedPushScene,
        action: String,
        success: Boolean,
        failType: String?,
    ) {
        // The action serves as reason and noticeAction, but scene is replaced by the lowercase
        // enum name, so a constant named FOO is sent as foo.
        trackStatus(
            type = "ai_lesson_ugc_result_notice",
            status = if (success) 1 else 0,
            reason = action,
            noticeAction = action,
            failType = failType,
            scene = scene.name.lowercase(),
        )
    }

    fun trackStatusQuery(
        reason: String,
        success: Boolean,
        snapshot: LessonUgcStatusSnapshot,
        failType: String?,
        errorMessage: String?,
    ) {
        // No noticeAction is passed, so notice_action is null, and scene falls back to reason.
        trackStatus(
            type = "ai_lesson_ugc_status_query_result",
            status = if (success) 1 else 0,
            reason = reason,
            snapshot = snapshot,
            failType = failType,
            errorMessage = errorMessage,
        )
    }
}
