/*
 * Click handler for the exit control: logs an "exit" event tagged with the question, solution and
 * room ids, then asks the fragment to leave the page.
 */
package com.pribelor.business.ppl.livetutor

import android.view.View
import lib.event.core.log.EventLogger

class LiveTutorFragmentExitClick(private val fragment: LiveTutorFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        val eventTracker = fragment.eventTracker
        val roomId = fragment.viewModel.getRoomId()
        val pageData = fragment.pageData
        // Missing page data or ids are reported as "0", so all three param keys are always
        // present, and the event is sent before exitPage runs.
        EventLogger.log(
            page = eventTracker.fragment,
            eventName = "exit",
            params = mapOf(
                "question_id" to (pageData?.questionId?.toString() ?: "0"),
                "solution_id" to (pageData?.solutionId?.toString() ?: "0"),
                "room_id" to roomId
            )
        )
        fragment.exitPage()
    }

}
