/*
 * Reports the end of a screenshot share to the reducer, passing along the share target unchanged
 * so the event names the target that was used.
 */
package com.pribelor.business.concurrent_solving.result

import com.pribelor.business.concurrent_solving.contract.CyroTorScreenshotShareTarget
import app.cyrotor.action.SolvingEvent
import app.dispatch.ViewAction

internal class ScreenshotShareFinishedHandler(
    private val reduce: (ViewAction) -> Unit,
) : (CyroTorScreenshotShareTarget) -> Unit {
    override fun invoke(target: CyroTorScreenshotShareTarget) {
        reduce(SolvingEvent.ScreenshotShareFinished(target))
    }
}
