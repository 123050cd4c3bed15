/*
 * Builds and sends one stability event per course-creation result. trackCreateResult logs the
 * values, packs them into LogParams under fixed keys and sends them under the event name
 * dev_feature_stability. resolveTaskType supplies the task_type value.
 */
package com.pribelor.business.drabetia.manager

import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.TrackEventsKt
import logging.Logger

/**
 * 上传创建结果技术指标打点工具。
 *
 * 事件名：dev_feature_stability（固定）
 */
object CourseCreateTechTracker {

    /**
     * 根据 pendingTaskId 判断任务类型：
     * - 有 taskId -> "add"
     * - 无 taskId -> "create"
     */
    fun resolveTaskType(pendingTaskId: String?): String {
        // Blank counts as missing: null, "" and "  " give "create", while "abc" gives "add".
        return if (pendingTaskId.isNullOrBlank()) "create" else "add"
    }
    
    fun trackCreateResult(
        mainSwitch: Int,
        taskType: String,
        uploadElapsedMillis: Long,
        createElapsedMillis: Long,
        totalElapsedMillis: Long,
        localCourseTaskId: String,
        createTaskId: String? = null,
        sourceCourseId: String? = null,
        errorType: String? = null,
        errorCode: String? = null,
    ) {
        Logger.i(
            "CourseCreateTechTracker",
            "trackCreateResult: status=$mainSwitch, taskType=$taskType, localId=$localCourseTaskId, taskId=$createTaskId, courseId=$sourceCourseId, failType=$errorType"
        )
        val params = LogParams().apply {
            put("type", "course_create_event")
            // mainSwitch is sent under the key status, and the three elapsed values are sent
            // exactly as passed, with no unit conversion.
            put("status", mainSwitch)
            put("task_type", taskType)
            put("duration", uploadElapsedMillis)
            put("duration1", createElapsedMillis)
            put("total_duration", totalElapsedMillis)
            put("local_id", localCourseTaskId)
            // Optional keys are added only when present. task_id and fail_type are added whenever
            // non-null, even if blank, but course_id only when non-blank. errorCode is sent under
            // error_message.
            if (createTaskId != null) put("task_id", createTaskId)
            if (!sourceCourseId.isNullOrBlank()) put("course_id", sourceCourseId)
            if (errorType != null) put("fail_type", errorType)
            if (errorCode != null) put("error_message", errorCode)
        }
        TrackEventsKt.logEventWithParams("dev_feature_stability", params, true)
    }
}
