/*
 * A function object that forwards each answer report to reduce, wrapped as a
 * SolvingEvent.WebReport action.
 */
package com.pribelor.business.concurrent_solving.result

import solving.AnswerReport
import app.cyrotor.action.SolvingEvent
import app.dispatch.ViewAction

internal class NormalAnswerReportHandler(
    private val reduce: (ViewAction) -> Unit,
) : (AnswerReport) -> Unit {
    override fun invoke(report: AnswerReport) {
        reduce(SolvingEvent.WebReport(report))
    }
}
