/*
 * Waits 300 ms, then marks the model list's titleIntroFinish state as LOADING through
 * updateModelListState.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.ThreeState
import kotlinx.coroutines.delay

private suspend fun CopilotViewModel.finishTitleIntro() {
    delay(300)
    updateModelListState("titleIntroFinish", ThreeState.LOADING)
}
