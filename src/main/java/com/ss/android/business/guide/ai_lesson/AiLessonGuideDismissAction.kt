/*
 * Each way of closing the guide says whether it opens the lesson tab and which button type gets
 * logged.
 */
package com.ss.android.business.guide.ai_lesson

enum class AiLessonGuideDismissAction(
    val jumpToLessonTab: Boolean,
    val buttonType: String
) {
    TRY_IT(true, "try_it"),
    CLOSE(false, "close")
}
