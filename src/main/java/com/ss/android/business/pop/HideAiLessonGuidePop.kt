/*
 * Dismissal handler for the AI lesson guide. It logs the dismissal and asks Flutter to hide the
 * "ai_lesson_guide" home pop.
 */
package com.ss.android.business.pop

import flutter.service.FlutterServiceDelegate
import logging.Logger

object HideAiLessonGuidePop : () -> Unit {

    override fun invoke() {
        Logger.d("AILessonGuide", "onDismissed")
        FlutterServiceDelegate.hideHomePop("ai_lesson_guide")
    }
}
