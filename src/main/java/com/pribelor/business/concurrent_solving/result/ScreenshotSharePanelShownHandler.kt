/*
 * Tells the reducer that the screenshot share panel appeared for a target, forwarding that target
 * unchanged inside a ScreenshotSharePanelShown event.
 */
package com.pribelor.business.concurrent_solving.result

import com.pribelor.business.concurrent_solving.contract.CyroTorScreenshotShareTarget
import app.cyrotor.action.SolvingEvent
import app.dispatch.ViewAction

internal class ScreenshotSharePanelShownHandler(
    private val reduce: (ViewAction) -> Unit,
) : (CyroTorScreenshotShareTarget) -> Unit {
    override fun invoke(target: CyroTorScreenshotShareTarget) {
        reduce(SolvingEvent.ScreenshotSharePanelShown(target))
    }
}
