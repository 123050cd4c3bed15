/*
 * Wraps each web report in a WebReport action and dispatches it through the reduce function.
 */
package com.pribelor.business.concurrent_solving.detail

import app.cyrotor.action.CyroTorWebReport
import app.dispatch.ViewAction

class WebReportCallback(
    private val reduce: (ViewAction) -> Unit
) : (CyroTorWebReport) -> Unit {
    override fun `invoke`(report: CyroTorWebReport) {
        reduce(ProDetailAction.WebReport(report))
    }
}
