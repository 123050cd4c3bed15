/*
 * Waits 200 ms, then sends UIAction.CollapseAction; cancelling the coroutine during the delay
 * skips the collapse.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIAction
import kotlinx.coroutines.delay

suspend fun oldBindModelSwitcherAreaUIState(copilotView: CopilotView) {
        delay(200)
        copilotView.actionHandler(UIAction.CollapseAction)
    }
