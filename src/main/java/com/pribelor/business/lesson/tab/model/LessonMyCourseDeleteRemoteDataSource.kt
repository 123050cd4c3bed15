/*
 * Sends a remove-lesson request for one lesson id and converts a response that ResponseChecker
 * does not accept into an IllegalStateException carrying the error code and message, so a normal
 * return means the response was reported successful.
 */
package com.pribelor.business.lesson.tab.model

import api.response.ResponseChecker
import com.melsatro.ailesson.api.v1.AiLessonApi
import com.ss.android.infrastructure.network.suspendSyncReq

/**
 * 我的课程删除接口调用。
 */
internal object LessonMyCourseDeleteRemoteDataSource {

    suspend fun deleteCourse(lessonId: String) {
        // Surrounding whitespace is trimmed, and a blank id fails before any request is built,
        // e.g. "  " throws IllegalArgumentException.
        val normalizedLessonId = lessonId.trim().takeIf { it.isNotEmpty() }
            ?: throw IllegalArgumentException("lessonId is blank")
        val request = AiLessonApi.RemoveLessonRequest().apply {
            this.lessonId = normalizedLessonId
        }
        val response = suspendSyncReq(AiLessonApi::removeLessonSync, request)
        if (!ResponseChecker.isSuccess(response.baseResp)) {
            val baseResp = response.baseResp
            throw IllegalStateException(
                "remove lesson failed, code=${baseResp?.error?.code}, msg=${baseResp?.error?.eMessage}"
            )
        }
    }
}
