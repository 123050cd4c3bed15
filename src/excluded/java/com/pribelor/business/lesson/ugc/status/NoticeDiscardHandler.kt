/*
 * Reports a discarded notice. NO_ACTIVITY and SHOW_FAILED each dispatch their own reason string
 * with false and pass the same string again as the last argument. Any other reason is dropped
 * without dispatching anything.
 */
package com.pribelor.business.lesson.ugc.status

import com.ss.android.ui_standard.dialog.GeneratedResultNoticeDiscardReason

internal class NoticeDiscardHandler @JvmOverloads constructor(
    private val notice: LessonGeneratedNotice
) : (GeneratedResultNoticeDiscardReason) -> Unit {
    override fun invoke(reason: GeneratedResultNoticeDiscardReason): Unit {
        when (reason) {
            // For example, NO_ACTIVITY dispatches "suppress_no_activity" as both the event reason
            // and the last argument.
            GeneratedResultNoticeDiscardReason.NO_ACTIVITY -> {
                LessonUgcNoticeDispatcher.dispatchNotice(
                    notice,
                    "suppress_no_activity",
                    false,
                    "suppress_no_activity"
                )
            }

            GeneratedResultNoticeDiscardReason.SHOW_FAILED -> {
                LessonUgcNoticeDispatcher.dispatchNotice(
                    notice,
                    "show_failed",
                    false,
                    "show_failed"
                )
            }

            else -> {
                // 其他原因不上报
            }
        }
    }
}
