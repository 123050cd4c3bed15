/*
 * Records when the AI lesson guide is shown in AiLessonGuidePrefs, then opens it.
 * AiLessonGuideDoneCallback handles the done action and HideAiLessonGuidePop handles dismissal.
 */
package com.ss.android.business.pop

import com.ss.android.business.guide.ai_lesson.AiLessonGuideHost
import com.ss.android.business.guide.ai_lesson.AiLessonGuidePrefs
import com.ss.commonbusiness.context.BaseActivity
import logging.Logger

class AiLessonGuideShow(private val activity: BaseActivity) : () -> Unit {

    override fun invoke() {
        val now = System.currentTimeMillis()
        AiLessonGuidePrefs.storedLastGuideShowTimeMs = now

        // The last-show time is updated on every call. A first-show time of zero or less means
        // none was stored, so this call records it; any later call marks the second guide as shown
        // instead.
        if (AiLessonGuidePrefs.firstGuideShowTimeMs <= 0L) {
            AiLessonGuidePrefs.firstGuideShowTimeMs = now
        } else {
            AiLessonGuidePrefs.hasShownSecondGuide = true
        }

        Logger.d("AILessonGuide", "action.show begin")
        AiLessonGuideHost.show(
            activity = activity,
            onDone = AiLessonGuideDoneCallback(activity = activity),
            onDismissed = HideAiLessonGuidePop
        )
    }
}
