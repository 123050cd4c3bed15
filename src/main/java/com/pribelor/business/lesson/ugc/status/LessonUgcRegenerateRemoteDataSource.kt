/*
 * Sends a request to regenerate a UGC lesson. It returns normally on success and throws when the
 * input or the server response fails.
 */
package com.pribelor.business.lesson.ugc.status

import api.response.ResponseChecker
import com.melsatro.ailesson.api.v1.AiLessonApi
import com.melsatro.ailesson.api.v1.AiLessonUgc
import com.ss.android.infrastructure.network.suspendSyncReq

internal object LessonUgcRegenerateRemoteDataSource {
    suspend fun regenerate(lessonId: String, clientEventId: String) {
        // The id is trimmed before sending, so " abc " goes out as "abc". An empty or
        // whitespace-only id throws IllegalArgumentException before any network call.
        // clientEventId is sent unchanged.
        val normalizedLessonId = lessonId.trim()
            .takeIf { it.isNotEmpty() }
            ?: throw IllegalArgumentException("lessonId is blank")
        val request = AiLessonUgc.RegenerateUgcLessonRequest().apply {
            this.lessonId = normalizedLessonId
            this.clientEventId = clientEventId
        }
        val response = suspendSyncReq(AiLessonApi::regenerateUgcLessonSync, request)
        // A non-success baseResp throws LessonUgcRegenerateException. The code and message are
        // read through null-safe calls, so either one may be null in the exception.
        if (!ResponseChecker.isSuccess(response.baseResp)) {
            throw LessonUgcRegenerateException(
                serverErrorCode = response.baseResp?.error?.code,
                serverErrorMessage = response.baseResp?.error?.eMessage
            )
        }
    }
}
