/*
 * Fetches one page of lessons for a scene from the list API and maps each returned card into a
 * course item with derived status, progress, type and style. loadPage builds the API request from
 * the scene, limit and cursor, adding a numeric tab group only for the for-you scene. It converts
 * the request to a map, logs it and passes it to requestLessonList on the IO dispatcher. A failed
 * response is logged and then thrown; otherwise the cards of all modules are flattened in order
 * and returned with the pagination state.
 */
package com.pribelor.business.lesson.tab.model

import api.response.ResponseChecker
import com.melsatro.ailesson.api.v1.AiLessonApi
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.utils.JsonConvertUtils
import app.userconfig.snapshot.UserToolsConfigSnapshotProxy
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

object LessonRemoteListDataSource : LessonTabDataSource {
    override suspend fun loadPage(request: LessonListRequest): LessonListPage {
        val listRequest = AiLessonApi.ListLessonRequest().also {
            it.sceneNum = request.sceneNum
            it.limit = request.limit
            it.cursor = request.cursor.orEmpty()
            if (request.scene == LessonListScene.FOR_YOU) {
                // The group name must be numeric text, since toInt throws NumberFormatException
                // otherwise; a null name leaves the field unset.
                UserToolsConfigSnapshotProxy.instance.currentAiLessonTabGroupName?.let { value ->
                    it.aiLessonAbGroup = value.toInt()
                }
            }
        }
        // The request goes through JSON into a map, so the logged values and the sent body come
        // from the same fields; a null conversion falls back to an empty map.
        val requestBody = JsonConvertUtils.jsonToMap(JSONObject(GsonUtils.toJsonString(listRequest)))
            ?: emptyMap()
        Logger.instance.info(
            "LessonListDataSource",
            "loadPage scene=${request.scene.value}, sceneNum=${request.sceneNum}, " +
                "limit=${LessonParseUtils.getFirstValue(requestBody, "limit")}, " +
                "cursor=${LessonParseUtils.getFirstValue(requestBody, "cursor")}, " +
                "aiLessonAbGroup=${LessonParseUtils.getFirstValue(requestBody, "aiLessonAbGroup", "ai_lesson_ab_group")}"
        )
        val response: LessonListJsonResponse = withContext(Dispatchers.IO) {
            requestLessonList(requestBody)
        }
        if (!ResponseChecker.isSuccess(response.baseResp)) {
            Logger.instance.error(
                "LessonListDataSource",
                "loadPage failed, code=${response.baseResp?.error?.code}, msg=${response.baseResp?.error?.eMessage}, logId=${response.baseResp?.logId}"
            )
        }

        // The failure is logged first and then thrown, so the caller gets the server code and
        // message in the exception.
        if (!ResponseChecker.isSuccess(response.baseResp)) {
            throw IllegalStateException(
                "list lesson failed, code=${response.baseResp?.error?.code}, msg=${response.baseResp?.error?.eMessage}"
            )
        }
        // Cards from every module are added in module order, then card order, so their positions
        // follow the response.
        val items = buildList {
            response.modules.forEachIndexed { moduleIndex, module ->
            module.lessons.forEachIndexed { cardIndex, card ->
                val segment = when (request.scene) {
                    LessonListScene.FOR_YOU -> LessonSegment.FOR_YOU
                    LessonListScene.MY_LESSON -> LessonSegment.MY_COURSE
                }
                    val lessonId = card.lessonId.orEmpty()
                    // Used as stableId only when the lesson id is blank, e.g. the third card of
                    // the second module becomes "<scene value>_1_2".
                    val fallbackStableId = "${request.scene.value}_${moduleIndex}_$cardIndex"
                    // Percent may arrive as a fraction or as 0 to 100. Values up to 1 are scaled,
                    // e.g. 0.45 becomes 45, while 45.7 is kept and truncated to 45. Results are
                    // clamped to 0..100, and NaN gives null.
                    val progressValue = card.progress?.overview?.percent?.let { progress ->
                        if (progress.isNaN()) return@let null
                        val normalizedPercent = if (progress <= 1f) progress * 100f else progress
                        normalizedPercent.toInt().coerceIn(0, 100)
                    }
                    // In the my-lesson scene, lesson states 20 and 90 take precedence as
                    // generating and generation failed. Otherwise session status 20 maps to
                    // learning, 30 to completed, and any other value, including null, to not
                    // started.
                    val myLessonStatus = when {
                        request.scene == LessonListScene.MY_LESSON && card.lessonState == 20 ->
                            LessonMyLessonStatus.GENERATING

                        request.scene == LessonListScene.MY_LESSON && card.lessonState == 90 ->
                            LessonMyLessonStatus.GENERATION_FAILED

                        else -> when (card.sessionStatus) {
                            20 -> LessonMyLessonStatus.LEARNING
                            30 -> LessonMyLessonStatus.COMPLETED
                            else -> LessonMyLessonStatus.NOT_STARTED
                        }
                    }
                    // A learning card always has a progress value, defaulting to 0 when none was
                    // sent; other states keep null.
                    val normalizedProgressValue = when (myLessonStatus) {
                        LessonMyLessonStatus.LEARNING -> progressValue ?: 0
                        else -> progressValue
                    }
                    // Only style code 2 gives the dark style; any other or missing code is light.
                    val displayStyle = when (card.lessonStyle) {
                        2 -> LessonCourseStyle.DARK
                        else -> LessonCourseStyle.LIGHT
                    }
                    // Blank URLs become null here and for the cover, so empty strings never reach
                    // the item.
                    val jumpUrl = card.jumpUrl?.takeIf { url -> url.isNotBlank() }
                    // updatedAtMs treats a sortTime below 10_000_000_000 as seconds and multiplies
                    // it by 1000, e.g. 1_700_000_000 becomes 1_700_000_000_000, while zero or
                    // negative gives null. progressText appends a percent sign, e.g. 45 becomes
                    // "45%".
                    add(
                        LessonItem.CourseItem(
                            stableId = lessonId.ifBlank { fallbackStableId },
                            lessonId = lessonId,
                            title = card.title.orEmpty(),
                            subtitle = card.subTitle.orEmpty(),
                            segment = segment,
                            coverUrl = card.coverUrl?.takeIf { url -> url.isNotBlank() },
                            jumpUrl = jumpUrl,
                            rawCourseStyle = displayStyle.value,
                            sceneType = LessonSceneType.GENERAL,
                            lessonType = when (card.lessonType) {
                                1 -> LessonCourseType.OFFICIAL
                                2 -> LessonCourseType.UGC
                                else -> {
                                    if (segment == LessonSegment.MY_COURSE) {
                                        LessonCourseType.UGC
                                    } else {
                                        LessonCourseType.OFFICIAL
                                    }
                                }
                            },
                            showCompletedBadge = myLessonStatus == LessonMyLessonStatus.COMPLETED,
                            showNewTag = card.showUgcUnreadBadge == true,
                            hasRemoteNewTagState = card.showUgcUnreadBadge != null,
                            isSharedFromOther = card.isSharedFromOther,
                            progressText = normalizedProgressValue?.let { progress -> "$progress%" },
                            updatedAtMs = card.sortTime
                                .takeIf { it > 0L }
                                ?.let { value ->
                                    if (value < 10_000_000_000L) value * 1_000L else value
                                },
                            learningProgress = normalizedProgressValue,
                            myLessonStatus = myLessonStatus,
                            generationProgress = when (myLessonStatus) {
                                // Uses the raw progressValue rather than the normalized one, so a
                                // generating or failed card with no progress stays null instead of
                                // 0.
                                LessonMyLessonStatus.GENERATING,
                                LessonMyLessonStatus.GENERATION_FAILED -> progressValue
                                else -> null
                            }
                        )
                    )
                }
            }
        }
        // A blank next cursor becomes null, while hasMore is passed through unchanged.
        return LessonListPage(
            scene = request.scene,
            items = items,
            pagination = LessonListPagination(
                hasMore = response.hasMore,
                nextCursor = response.nextCursor?.takeIf { it.isNotBlank() }
            )
        )
    }
}
