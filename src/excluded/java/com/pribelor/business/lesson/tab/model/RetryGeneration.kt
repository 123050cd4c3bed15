/*
 * Asks the UGC status manager to retry generating a course item's lesson, then emits a toast event
 * to the UI when the result calls for one.
 */
package com.pribelor.business.lesson.tab.model

import event.CopilotLoadingEvent
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.lesson.ugc.status.LessonUgcStatusManager
import com.ss.android.common.utility.extension.getString

private suspend fun LessonTabViewModel.retryGeneration(
    item: LessonItem.CourseItem
) {
    val result = LessonUgcStatusManager.retryGeneration(item.lessonId, item.requestId)
    // The daily-quota branch is checked first, so it wins when both flags are set. An accepted
    // retry, or one without a toast flag, emits nothing.
    when {
        result.shouldShowDailyQuotaToast -> emitEvent(
            CopilotLoadingEvent.ShowToast(getString(R.string.lesson_ugc_daily_quota_reached))
        )

        !result.accepted && result.shouldShowToast -> emitEvent(
            CopilotLoadingEvent.ShowToast(getString(R.string.gauth_tutor_connection_unstable))
        )
    }
}
