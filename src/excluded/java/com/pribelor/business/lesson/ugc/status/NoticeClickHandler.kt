/*
 * Handles a click on the notice's call-to-action button: it dispatches a "click" event first, then
 * runs the notice's own onClick.
 */
package com.pribelor.business.lesson.ugc.status

internal class NoticeClickHandler @JvmOverloads constructor(
    private val notice: LessonGeneratedNotice
) : () -> Unit {
    override fun invoke(): Unit {
        LessonUgcNoticeDispatcher.dispatchNotice(
            notice,
            "click",
            true,
            null
        )
        notice.onClick()
    }
}
