package com.pribelor.business.lesson.ugc.status

/**
 * Names two invalid-push cases, each carrying the string used for logging.
 */
enum class LessonGeneratedPushInvalidReason(
    val logValue: String
) {
    EMPTY_TITLE("empty_title"),
    EMPTY_CONTENT("empty_content")
}
