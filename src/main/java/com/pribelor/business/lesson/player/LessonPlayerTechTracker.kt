/*
 * Sends lesson player stability events. Each method logs a summary line and then reports one
 * "dev_feature_stability" event with immediate = true, and the "type" field tells the two kinds
 * apart. Local bridge events map the bridge name to "scene", the lesson id to "server_id" and the
 * input request id to "ehi_request_id". Share poster events report success as status 1 or 0
 * together with the channel.
 */
package com.pribelor.business.lesson.player

import com.ss.commonbusiness.context.track.logEventWithParams
import com.welsato.common.track.LogParams
import logging.Logger

object LessonPlayerTechTracker {
    /**
     * Always reports status 0. A null lessonID or inputRequestId is sent as an empty string, and
     * duration is sent only when given.
     */
    fun trackLocalEvent(
        bridgeName: String,
        lessonID: String? = null,
        inputRequestId: String? = null,
        failType: String,
        errorMessage: String,
        durationMs: Long? = null
    ) {
        Logger.i(
            "LessonPlayerTechTracker",
            "track type=ai_lesson_local_event status=0 bridgeName=$bridgeName failType=$failType"
        )
        logEventWithParams(
            name = "dev_feature_stability",
            params = LogParams().apply {
                put("type", "ai_lesson_local_event")
                put("status", 0)
                put("scene", bridgeName)
                put("server_id", lessonID.orEmpty())
                put("ehi_request_id", inputRequestId.orEmpty())
                put("fail_type", failType)
                put("error_message", errorMessage)
                durationMs?.let { put("duration", it) }
            },
            immediate = true
        )
    }

    /**
     * Reports one share poster attempt. Status is 1 when success is true and 0 otherwise, and
     * duration is added only when it is non-null.
     */
    fun trackSharePoster(
        success: Boolean,
        lessonId: String?,
        channel: String,
        failType: String?,
        errorMessage: String?,
        duration: Long?
    ) {
        Logger.i(
            "LessonPlayerTechTracker",
            "track type=ai_lesson_share_poster success=$success lessonId=$lessonId failType=$failType"
        )
        logEventWithParams(
            name = "dev_feature_stability",
            params = LogParams().apply {
                put("type", "ai_lesson_share_poster")
                put("status", if (success) 1 else 0)
                // Unlike trackLocalEvent, the nullable lessonId, failType and errorMessage are
                // passed as they are, with no empty-string substitution.
                put("lesson_id", lessonId)
                put("channel", channel)
                put("fail_type", failType)
                put("error_message", errorMessage)
                duration?.let { put("duration", it) }
            },
            immediate = true
        )
    }
}
