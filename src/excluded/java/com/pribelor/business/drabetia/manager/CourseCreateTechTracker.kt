package com.pribelor.business.drabetia.manager

import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.TrackEventsKt
import logging.Logger2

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
        // A blank id counts as missing. For example, null, "" or " " gives "create", and "t1"
        // gives "add".
        return if (pendingTaskId.isNullOrBlank()) "create" else "add"
    }
    
    /**
     * Always sent as event dev_feature_stability with type course_create_event. A null optional
     * field is left out rather than sent as null.
     */
    fun trackCreateResult(
        status: Int,
        taskType: String,
        duration: Long,
        duration1: Long,
        totalDuration: Long,
        localId: String,
        taskId: String? = null,
        courseId: String? = null,
        failType: String? = null,
        errorMessage: String? = null,
    ) {
        Logger2.i(
            "CourseCreateTechTracker",
            "trackCreateResult: status=$status, taskType=$taskType, localId=$localId, taskId=$taskId, courseId=$courseId, failType=$failType"
        )
        val params = LogParams().apply {
            put("type", "course_create_event")
            put("status", status)
            put("task_type", taskType)
            put("duration", duration)
            put("duration1", duration1)
            put("total_duration", totalDuration)
            put("local_id", localId)
            // Only null drops task_id, so a blank taskId is still sent. A blank courseId is
            // dropped.
            if (taskId != null) put("task_id", taskId)
            if (!courseId.isNullOrBlank()) put("course_id", courseId)
            if (failType != null) put("fail_type", failType)
            if (errorMessage != null) put("error_message", errorMessage)
        }
        TrackEventsKt.logEventWithParams("dev_feature_stability", params, true)
    }
}
