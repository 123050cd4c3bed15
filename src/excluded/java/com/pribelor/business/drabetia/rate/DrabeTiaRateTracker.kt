package com.pribelor.business.drabetia.rate

import com.welsato.common.track.CommonEventTracker
import com.ss.android.service.glivetutor.TutorPageListener
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackCallback

internal class DrabeTiaRateTracker(
    private val activity: BaseActivity,
    private val courseId: String,
    private val lessonId: String,
    private val courseSource: String,
) : TutorPageListener, FeedbackCallback {

    /**
     * Showing the page counts as a "yes" click, and destroying it counts as "not_really". Both go
     * out under the "language_study_rating" open event.
     */
    override fun onShow() {
        trackChoice("yes")
    }

    override fun onHide() {
        // These payload keys are shared by every event in this class. Change them together so the
        // events can still be joined.
        CommonEventTracker.logCustomEvent(
            sink = activity,
            fromPage = null,
            page = null,
            eventName = "language_study_rating",
            extra = mapOf(
                "course_id" to courseId,
                "lession_id" to lessonId,
                "course_source" to courseSource,
            ),
        )
    }

    override fun onDestroy() {
        trackChoice("not_really")
    }

    override fun onSubmit(
        reasons: List<Pair<Long, String>>,
        isHit: Boolean
    ) {
        // Only the option ids are logged, and the labels are dropped. For example,
        // [(3,"a"),(7,"b")] becomes "[3,7]", and an empty list becomes "[]".
        val optionStr = reasons.map { it.first }.joinToString(prefix = "[", postfix = "]", separator = ",") {
            it.toString()
        }
        CommonEventTracker.logClickButton(
            sink = activity,
            fromPage = null,
            page = null,
            buttonType = "submit",
            objectType = "language_study_rating",
            extra = mapOf(
                "course_id" to courseId,
                "lession_id" to lessonId,
                "course_source" to courseSource,
                "is_has_hit" to if (isHit) "1" else "0",
                "option" to optionStr,
            ),
        )
    }

    override fun onClose() {}

    private fun trackChoice(choice: String) {
        CommonEventTracker.logClickButton(
            sink = activity,
            fromPage = null,
            page = null,
            buttonType = choice,
            objectType = "language_study_rating",
            extra = mapOf(
                "course_id" to courseId,
                "lession_id" to lessonId,
                "course_source" to courseSource,
            ),
        )
    }
}
