/*
 * Click handler that opens the feedback submit page with a JSON string carrying the current
 * question id and a "live_tutor" source, then logs a feedback event.
 */
package com.pribelor.business.ppl.livetutor

import android.view.View
import com.ss.android.service.lynx.LynxWidgetDelegate
import lib.event.core.log.EventLogger
import org.json.JSONObject

class LiveTutorFragmentFeedbackClick(private val fragment: LiveTutorFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        // When page data or its question id is null, org.json's put drops the "questionId" key, so
        // the JSON then holds only "from".
        val param = JSONObject().put("questionId", fragment.pageData?.questionId).put("from", "live_tutor").toString()
        LynxWidgetDelegate.launchFeedbackSubmitPage(fragment.requireContext(), param)
        EventLogger.log(page = fragment.eventTracker.fragment, eventName = "live_tutor_feedback")
    }

}
