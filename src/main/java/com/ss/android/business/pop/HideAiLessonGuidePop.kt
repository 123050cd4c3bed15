package com.ss.android.business.pop

import flutter.service.FlutterServiceDelegate
import logging.Logger2

object HideAiLessonGuidePop : () -> Unit {

    override fun invoke() {
        // Passed as onDismissed; clears the AI lesson home pop.
        Logger2.d("AILessonGuide", "onDismissed")
        FlutterServiceDelegate.hideHomePop("ai_lesson_guide")
    }
}
