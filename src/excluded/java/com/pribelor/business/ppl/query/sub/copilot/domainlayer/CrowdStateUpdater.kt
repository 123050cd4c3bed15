/*
 * Replaces a Copilot normal state with a preset crowd state only when no model is selected; a
 * state whose key is any other ModelKeyState passes through unchanged.
 */
package com.pribelor.business.ppl.query.sub.copilot.domainlayer

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.Crowd.CopilotNormalState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelKeyState
import java.util.function.UnaryOperator

class CrowdStateUpdater(val crowdState: CopilotNormalState) :
    UnaryOperator<CopilotNormalState> {
    override fun apply(old: CopilotNormalState): CopilotNormalState? {
        return if (old.key != ModelKeyState.NoModelSelection) {
            old
        } else {
            crowdState
        }
    }
}
