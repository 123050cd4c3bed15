/*
 * Reports every non-click dismissal of the notice by mapping the dismiss reason to a "dismiss_*"
 * string and dispatching it with true and a null last argument.
 */
package com.pribelor.business.lesson.ugc.status

import com.ss.android.ui_standard.dialog.GeneratedResultNoticeDismissReason

internal class NoticeDismissHandler @JvmOverloads constructor(
    private val notice: LessonGeneratedNotice
) : (GeneratedResultNoticeDismissReason) -> Unit {
    override fun invoke(reason: GeneratedResultNoticeDismissReason): Unit {
        // CLICK returns early because NoticeClickHandler already dispatches "click" for the button
        // tap.
        if (reason == GeneratedResultNoticeDismissReason.CLICK) {
            return
        }
        // The when has no else, so it must list every value, CLICK included; the early return
        // above means the CLICK branch is never taken.
        val displayReason = when (reason) {
            GeneratedResultNoticeDismissReason.CLICK -> "click"
            GeneratedResultNoticeDismissReason.AUTO -> "dismiss_auto"
            GeneratedResultNoticeDismissReason.MANUAL -> "dismiss_manual"
            GeneratedResultNoticeDismissReason.REPLACE -> "dismiss_replace"
        }
        LessonUgcNoticeDispatcher.dispatchNotice(
            notice,
            displayReason,
            true,
            null
        )
    }
}
