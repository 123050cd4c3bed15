/*
 * Wraps the reduce function so that each call dispatches exactly one
 * ProDetailAction.ScreenshotSharePanelShown carrying the share target it was given.
 */
package com.pribelor.business.concurrent_solving.detail

import com.pribelor.business.concurrent_solving.contract.CyroTorScreenshotShareTarget
import app.dispatch.ViewAction

private class ScreenshotSharePanelShownAction(
    private val reduce: (ViewAction) -> Unit
) : (CyroTorScreenshotShareTarget) -> Unit {
    override fun invoke(target: CyroTorScreenshotShareTarget) = reduce(
        ProDetailAction.ScreenshotSharePanelShown(target)
    )
}
