/*
 * Handles a tap on the guide. If the guide is not showing yet, it hides the mask and finishes the
 * guide. Otherwise it reports an "enter" click with the question id and enters the guide.
 */
package com.pribelor.business.solving.machine.guide

import base.app.page.track.TrackablePage
import base.log.event.report.EventReporter

class GuideClickAction(private val guide: NoAnswerSolvingGuide, private val questionId: Long) :
    () -> Unit {
    override fun invoke() {
        // isShowing becomes true only after show() finishes its animation, so an early tap ends
        // the guide.
        if (!guide.isShowing) {
            guide.tutorGuideCallback?.hideMask()
            guide.tutorGuideCallback?.finishGuide()
        } else {
            EventReporter.trackClick(
                guide.activity as? TrackablePage, params = mapOf(
                    "item_type" to "guide_post_popup",
                    "question_id" to questionId,
                    "button_type" to "enter"
                )
            )
            guide.tutorGuideCallback?.enterGuide()
        }
    }
}
