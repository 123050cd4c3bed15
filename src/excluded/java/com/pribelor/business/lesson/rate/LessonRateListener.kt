package com.pribelor.business.lesson.rate

import com.welsato.common.track.CommonEventTracker
import com.ss.android.service.glivetutor.TutorPageListener
import app.lesson.track.LessonTrackingHelper

class LessonRateListener(
    private val event: ShowLessonRateEvent
) : TutorPageListener {

    /**
     * onShow and onHide report the "yes" and "not_really" ratings; onExposure only sends the
     * exposure event without options.
     */
    override fun onShow() {
        LessonTrackingHelper.reportRating(event, "yes", true, emptyList())
    }

    override fun onHide() {
        LessonTrackingHelper.reportRating(event, "not_really", false, emptyList())
    }

    override fun onExposure() {
        CommonEventTracker.onEvent(
            eventName = "gauth_ai_lesson_rating",
            params = LessonTrackingHelper.buildParams(event, null, emptyList())
        )
    }
}
