package com.pribelor.business.lesson.ugc.status

import com.ss.android.service.lesson.LessonGeneratedPushScene
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.dialog.GeneratedResultNoticeCallbacks
import com.ss.android.ui_standard.dialog.GeneratedResultNoticeContent
import com.ss.android.ui_standard.dialog.GeneratedResultNoticeCoordinator

internal object LessonUgcResultNoticePresenter {

    fun enqueue(
        scene: LessonGeneratedPushScene,
        title: String,
        content: String,
        onClick: () -> Unit,
    ) {
        // Title is checked before content, so a payload with both blank is reported as
        // EMPTY_TITLE.
        val invalidReason = when {
            title.isBlank() -> LessonGeneratedPushInvalidReason.EMPTY_TITLE
            content.isBlank() -> LessonGeneratedPushInvalidReason.EMPTY_CONTENT
            else -> null
        }
        // Invalid payloads are tracked as suppressed and never reach the coordinator.
        if (invalidReason != null) {
            LessonUgcStatusTracker.trackResultNotice(
                scene = scene,
                action = "suppress_invalid_payload",
                success = false,
                failType = invalidReason.logValue,
            )
            return
        }
        val notice = LessonGeneratedNotice(
            scene = scene,
            title = title,
            content = content,
            onClick = onClick,
        )
        // The coordinator decides whether the notice is shown: prepare hands over the built
        // notice, and discard logs only when tracking is enabled.
        GeneratedResultNoticeCoordinator.enqueue(
            GeneratedResultNoticeCallbacks(
                prepare = { activity ->
                    GeneratedResultNoticeContent(
                        title = notice.title,
                        content = notice.content,
                        actionText = activity.getString(R.string.lesson_ugc_result_notice_check),
                        onClick = notice.onClick,
                    )
                },
                onDiscard = {
                    if (notice.trackingEnabled) {
                        LessonUgcStatusTracker.trackResultNotice(
                            scene = notice.scene,
                            action = "discard",
                            success = false,
                            failType = null,
                        )
                    }
                },
            ),
        )
    }
}
