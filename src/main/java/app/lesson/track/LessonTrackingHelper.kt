/*
 * Builds the key-value maps sent to the common event tracker for lesson items, lesson ratings, the
 * lesson tab and lesson opening. Each builder fills a map that may hold nulls and then drops them,
 * so callers always get non-null values. The mutable flags keep tab state shared across callers,
 * and buildTabParams reads tabEnabled.
 */
package app.lesson.track

import com.pribelor.business.lesson.player.LessonPlayerOpenContext
import com.pribelor.business.lesson.player.LessonSharePayload
import com.pribelor.business.lesson.rate.ShowLessonRateEvent
import com.pribelor.business.lesson.tab.model.LessonCourseType
import com.pribelor.business.lesson.tab.model.LessonItem
import com.pribelor.business.lesson.tab.model.LessonMyLessonStatus
import com.pribelor.business.lesson.tab.model.LessonSegment
import com.welsato.common.track.CommonEventTracker

internal object LessonTrackingHelper {
    /**
     * Volatile so a change from one thread is seen by others when building tab parameters.
     */
    @Volatile
    var tabEnabled: Boolean = false

    var debugMode = false

    /** The tab's show event is reported once per process. */
    var tabShowReported = false

    @Volatile
    var lessonTabIconGuideShowing = false

    fun reportRating(
        event: ShowLessonRateEvent,
        buttonType: String,
        isHit: Boolean?,
        optionIds: List<Any> = emptyList(),
    ) {
        // The rating map gets view_action added last, so that value would replace any earlier
        // entry under the same key.
        CommonEventTracker.logClickButton(
            buttonType = buttonType,
            extra = buildRatingParams(event, isHit, optionIds) + ("view_action" to "gauth_ai_lesson_rating"),
        )
    }

    fun buildLessonItemParams(
        item: LessonItem.CourseItem,
        pageIndex: Int? = null,
    ): Map<String, Any> = buildMap<String, Any?> {
        put("lesson_id", item.lessonId)
        put("lesson_title", item.title)
        put("lesson_subject", item.subtitle)
        // FOR_YOU items always report gauth_lesson; other segments report ugc_lesson only for UGC
        // courses.
        put(
            "lesson_type",
            if (item.segment == LessonSegment.FOR_YOU) {
                "gauth_lesson"
            } else {
                when (item.lessonType) {
                    LessonCourseType.UGC -> "ugc_lesson"
                    else -> "gauth_lesson"
                }
            },
        )
        put(
            "lesson_learn_status",
            when (item.myLessonStatus) {
                LessonMyLessonStatus.NOT_STARTED -> "not_started"
                LessonMyLessonStatus.LEARNING -> "learning"
                LessonMyLessonStatus.COMPLETED -> "completed"
                // Lessons still generating or whose generation failed count as not started for
                // learning status.
                LessonMyLessonStatus.GENERATING, LessonMyLessonStatus.GENERATION_FAILED -> "not_started"
            },
        )
        put("lesson_learn_progress", item.learningProgress)
        // Only My Course items carry page position and generation fields.
        if (item.segment == LessonSegment.MY_COURSE) {
            pageIndex?.let { put("page_iner_rk", it) }
            put(
                "lesson_generation_status",
                when (item.myLessonStatus) {
                    LessonMyLessonStatus.GENERATING -> "generating"
                    LessonMyLessonStatus.GENERATION_FAILED -> "failed"
                    else -> "completed"
                },
            )
            put(
                "lesson_generation_progress",
                when (item.myLessonStatus) {
                    // Progress is clamped to 0..100, so 130 is sent as 100 and a missing value as
                    // 0; finished or failed items report 100.
                    LessonMyLessonStatus.GENERATING -> item.generationProgress?.coerceIn(0, 100) ?: 0
                    else -> 100
                },
            )
        }
    }.dropNullValues()

    fun buildRatingParams(
        event: ShowLessonRateEvent,
        isHit: Boolean?,
        optionIds: List<Any>,
    ): Map<String, Any> = buildMap<String, Any?> {
        put("session_id", event.sessionId)
        put("course_id", event.courseId)
        put("unit_id", event.unitId)
        put("lesson_id", event.lessonId)
        put("lesson_title", event.lessonTitle)
        put("lesson_subject", event.lessonSubject)
        put("lesson_type", event.lessonType)
        // Chapter count is sent as text only when it is above zero, so 0 or null leaves the key
        // out.
        event.chapterCount
            ?.takeIf { it > 0 }
            ?.let { put("chapter_count", it.toString()) }
        isHit?.let { put("is_has_hit", if (it) "1" else "0") }
        if (optionIds.isNotEmpty()) {
            // For option ids 3 and 7 this gives "[3,7]".
            put("option", optionIds.joinToString(prefix = "[", postfix = "]", separator = ","))
        }
    }.dropNullValues()

    fun buildTabParams(): Map<String, Any> = mapOf(
        "tab_name" to "gauth_ai_lesson",
        "tab_status" to if (tabEnabled) "1" else "0",
    )

    fun buildLessonOpenParams(
        openContext: LessonPlayerOpenContext,
        payload: LessonSharePayload,
    ): Map<String, Any> = buildMap<String, Any?> {
        // A null or blank payload id falls back to the id from the open context.
        put("lesson_id", payload.lessonId.takeUnless { it.isNullOrBlank() } ?: openContext.lessonId)
        put("lesson_type", openContext.lessonType)
    }.dropNullValues()

    /**
     * Removes entries whose value is null, so the tracker never receives null parameters.
     */
    private fun Map<String, Any?>.dropNullValues(): Map<String, Any> =
        entries.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
}
