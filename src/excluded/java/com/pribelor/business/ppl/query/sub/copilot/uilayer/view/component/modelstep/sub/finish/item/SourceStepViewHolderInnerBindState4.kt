/*
 * Keeps a SourceStepState and implements a no-argument function returning Unit; every call to
 * invoke ends by throwing NullPointerException.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.finish.item

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.StepByStepState.ExpandableStepsState.StepItemState.SourceStepState

class SourceStepViewHolderInnerBindState4(private val sourceStep: SourceStepState) : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
