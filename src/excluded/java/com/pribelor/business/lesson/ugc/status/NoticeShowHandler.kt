/*
 * Reports to LessonUgcNoticeDispatcher that the wrapped notice was shown.
 */
package com.pribelor.business.lesson.ugc.status

internal class NoticeShowHandler @JvmOverloads constructor(
    private val notice: LessonGeneratedNotice
) : () -> Unit {
    /**
     * Reports the show with shouldReportStatus true.
     */
    override fun invoke(): Unit {
        // The statusReason is null here, unlike suppression reports, which pass their reason.
        LessonUgcNoticeDispatcher.dispatchNotice(
            notice,
            "show",
            true,
            null
        )
    }
}
