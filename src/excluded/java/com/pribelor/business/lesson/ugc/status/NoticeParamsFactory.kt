/*
 * Decides, for a given activity, whether the generated-lesson notice should appear. The notice's
 * scene selects a visibility check. If the target screen is already visible, the factory
 * dispatches a suppress event and returns null. Otherwise it builds the notice parameters and
 * wires in the click, show and dismiss handlers, each bound to the same notice, so every later
 * callback reports against it.
 */
package com.pribelor.business.lesson.ugc.status

import android.app.Activity
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.lesson.tab.LessonTabState
import com.pribelor.business.lesson.tab.model.LessonSegment
import com.ss.android.service.glivetutor.ElsaZoTutorServiceProxy
import com.ss.android.service.lesson.LessonGeneratedPushScene
import com.ss.android.ui_standard.dialog.GeneratedResultNoticeParams

internal class NoticeParamsFactory @JvmOverloads constructor(
    private val notice: LessonGeneratedNotice
) : (Activity) -> GeneratedResultNoticeParams? {
    override fun invoke(activity: Activity): GeneratedResultNoticeParams? {
        // This when has no else, so each scene value needs a branch. A branch yields a suppress
        // reason string, or null when the notice may show.
        val suppressReason = when (notice.scene) {
            LessonGeneratedPushScene.MY_COURSE_TAB -> {
                // Both conditions must hold. For example, selectionFlag true with currentSegment
                // MY_COURSE suppresses the notice. With selectionFlag false, the notice shows even
                // on that segment.
                val targetVisible =
                    LessonTabState.selectionFlag && LessonTabState.currentSegment == LessonSegment.MY_COURSE
                if (targetVisible) {
                    "suppress_my_course_tab"
                } else {
                    null
                }
            }

            LessonGeneratedPushScene.TUTOR_TAB -> {
                val inChatPage =
                    ElsaZoTutorServiceProxy.INSTANCE.isTutorChatPageVisible()
                if (inChatPage) {
                    "suppress_tutor_tab"
                } else {
                    null
                }
            }
        }
        // A suppressed notice dispatches its reason with false and the same reason again. It
        // returns null, so no params or handlers are created.
        if (suppressReason != null) {
            LessonUgcNoticeDispatcher.dispatchNotice(
                notice,
                suppressReason,
                false,
                suppressReason
            )
            return null
        }
        return GeneratedResultNoticeParams(
            iconRes = R.drawable.lesson_ic_ugc_result_notice,
            title = notice.title,
            content = notice.content,
            ctaText = activity.getString(R.string.lesson_ugc_result_notice_check),
            onCtaClick = NoticeClickHandler(notice),
            onShow = NoticeShowHandler(notice),
            onDismiss = NoticeDismissHandler(notice)
        )
    }
}
