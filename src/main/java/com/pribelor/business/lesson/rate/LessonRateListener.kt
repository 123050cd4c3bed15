package com.pribelor.business.lesson.rate

import com.welsato.common.track.CommonEventTracker
import com.ss.android.service.glivetutor.TutorPageListener
import app.lesson.track.LessonTrackingHelper

class LessonRateListener(
    private val event: ShowLessonRateEvent
) : TutorPageListener {

    /**
     * onShow and onDestroy report the "yes" and "not_really" ratings; onHide, called when the
     * dialog appears, only sends the exposure event without options.
     */
    override fun onShow() {
        LessonTrackingHelper.reportRating(event, "yes", true, emptyList())
    }

    override fun onDestroy() {
        LessonTrackingHelper.reportRating(event, "not_really", false, emptyList())
    }

    override fun onHide() {
        CommonEventTracker.logCustomEvent(
            eventName = "gauth_ai_lesson_rating",
            extra = LessonTrackingHelper.buildRatingParams(event, null, emptyList())
        )
    }
}
