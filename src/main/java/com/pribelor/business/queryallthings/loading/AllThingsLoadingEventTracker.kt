package com.pribelor.business.queryallthings.loading

import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.logEventWithParams

/** Tracking of the loading page: what the photo was found to be, and the sheets' buttons. */
class AllThingsLoadingEventTracker(private val fragment: TakeAllThingsLoadingFragment) {
    fun trackLoadingResult(subject: String, success: String, type: String, questionId: String, duration: String) {
        logEventWithParams("loading_result", params(subject).apply {
            put("result", success)
            put("allthings_type", type)
            put("question_id", questionId)
            put("loading_duration", duration)
        })
    }

    fun trackButtonClick(buttonType: String, subject: String) {
        logEventWithParams("click_button", params(subject).apply { put("button_type", buttonType) })
    }

    private fun params(subject: String) = LogParams().apply {
        put("page", "allthings_loading_page")
        put("pitch_subject", subject)
        put("is_example", if (fragment.activity?.intent?.getBooleanExtra("isExample", false) == true) 1 else 0)
    }
}
