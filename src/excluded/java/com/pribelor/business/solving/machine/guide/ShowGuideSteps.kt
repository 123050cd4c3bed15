package com.pribelor.business.solving.machine.guide

import base.app.core.ext.ViewExt
import kotlinx.coroutines.delay

/**
 * Runs the guide in order: waits 500 ms, scrolls, records the card height, shows the mask, watches
 * layout, highlights, then loops the button animation until cancelled.
 */
suspend fun showGuideSteps(guide: NoAnswerSolvingGuide) {
    delay(500)
    guide.scrollToGuideTutor()
    guide.lastCardHeight = guide.tutorCard?.let { ViewExt.measureHeight(it) }
    guide.show()
    guide.tutorCard?.viewTreeObserver?.addOnGlobalLayoutListener(guide.layoutListener)
    guide.updateLayout()
    guide.tutorGuideCallback?.highlightAnimator(300, false)?.let { ViewExt.awaitEnd(it) }
    guide.playAnswerGuideBtnAnimation(guide.tutorCard?.button)
}
