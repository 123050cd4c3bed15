package com.pribelor.business.solving.machine.utils

import com.welsato.common.track.CommonEventTracker

/** A question whose solution the user has read. */
class ReadQuestionReport(val questionId: Long, val solutionId: Long)

/** Hands the solving pages' reports on to the app's event log. */
object ReportDispatcher {
    fun report(report: ReadQuestionReport) {
        CommonEventTracker.logCustomEvent(
            "read_question",
            extra = mapOf("question_id" to report.questionId, "solution_id" to report.solutionId)
        )
    }
}
