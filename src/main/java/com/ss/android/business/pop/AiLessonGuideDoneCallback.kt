/*
 * Reacts to the AI lesson guide closing. It logs the dismiss action, and only when that action
 * asks to jump to the lesson tab does it request the lesson tab with source "guide_popup" and
 * switch MainActivity to the "lesson" tab.
 */
package com.ss.android.business.pop

import com.ss.android.business.guide.ai_lesson.AiLessonGuideDismissAction
import com.ss.android.business.main.MainActivity
import com.ss.commonbusiness.context.BaseActivity
import lesson.tab.LessonTabApi
import lesson.tab.LessonTabHelper
import logging.Logger

class AiLessonGuideDoneCallback(private val activity: BaseActivity) : (AiLessonGuideDismissAction) -> Unit {

    override fun invoke(action: AiLessonGuideDismissAction) {
        Logger.d("AILessonGuide", "onDone action=$action")

        if (action.jumpToLessonTab) {
            LessonTabApi.LessonTabApiDefaults.requestOpenLessonTabDefaults(LessonTabHelper, "guide_popup", 120)
            // The open request is made for any activity, but the tab is selected only when the
            // host is a MainActivity.
            val a = activity as? MainActivity
            a?.let {
                it.selectTabById("lesson")
            }
        }
    }
}
