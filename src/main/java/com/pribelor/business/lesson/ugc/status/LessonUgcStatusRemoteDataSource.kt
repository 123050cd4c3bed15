/*
 * Polls the server for generated-lesson notifications and turns the response into a status
 * snapshot. A response that fails the success check throws, carrying the error code and message,
 * so callers must handle the exception. Each of the three lists maps to status items of one type.
 * The snapshot lists failed items first, then succeeded-unlearned, then generating.
 */
package com.pribelor.business.lesson.ugc.status

import api.response.ResponseChecker
import com.melsatro.ailesson.api.v1.AiLessonApi
import com.melsatro.ailesson.api.v1.AiLessonUgc
import com.ss.android.infrastructure.network.suspendSyncReq
import kotlin.math.max
import ranges.RangeUtils

internal object LessonUgcStatusRemoteDataSource {

    suspend fun queryStatus(): LessonUgcStatusSnapshot {
        val request = AiLessonUgc.UgcLessonNotificationPollRequest()
        val response = suspendSyncReq(AiLessonApi::pollUgcLessonNotificationSync, request)
        if (!ResponseChecker.isSuccess(response.baseResp)) {
            // error throws IllegalStateException, so the poll stops before any list is read.
            error(
                "poll ugc notification failed, code=${response.baseResp?.error?.code}, " +
                    "msg=${response.baseResp?.error?.eMessage}",
            )
        }

        // Notifications without a usable lessonId are dropped.
        val generatingItems = response.generatingLessons
            .orEmpty()
            .mapNotNull { item ->
                val id = item.lessonId?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                // Progress is clamped into 0..100, so a reported 130 becomes 100 and -5 becomes 0.
                LessonUgcStatusItem(
                    lessonId = id,
                    title = item.title,
                    subtitle = item.subTitle,
                    coverUrl = item.coverUrl,
                    progressPercent = RangeUtils.clamp(item.progressPercent, 0, 100),
                    generatingWords = item.generatingWords,
                    statusType = LessonUgcStatusType.GENERATING,
                )
            }
        // Succeeded items keep title, subtitle and cover but set no progress or generating words.
        val succeededItems = response.succeededUnlearnedLessons
            .orEmpty()
            .mapNotNull { item ->
                val id = item.lessonId?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                LessonUgcStatusItem(
                    lessonId = id,
                    title = item.title,
                    subtitle = item.subTitle,
                    coverUrl = item.coverUrl,
                    statusType = LessonUgcStatusType.SUCCEEDED_UNLEARNED,
                )
            }
        val failedItems = response.failedLessons
            .orEmpty()
            .mapNotNull { item ->
                val id = item.lessonId?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                // Failed items set only the id and type and leave every other field unset.
                LessonUgcStatusItem(
                    lessonId = id,
                    statusType = LessonUgcStatusType.FAILED,
                )
            }
        // Reported counts never fall below the number of items actually returned.
        return LessonUgcStatusSnapshot(
            generatingCount = max(response.generatingCount, generatingItems.size),
            items = failedItems + succeededItems + generatingItems,
            succeededUnlearnedCount = max(response.succeededUnlearnedCount, succeededItems.size),
            failedCount = max(response.failedCount, failedItems.size),
        )
    }
}
