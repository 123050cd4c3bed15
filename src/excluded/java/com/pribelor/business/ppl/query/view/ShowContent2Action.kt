/*
 * A () -> Unit callback that reports LoadingStep.showContent2 through the component's listener,
 * skipping the event once loadingState is Done.
 */
package com.pribelor.business.ppl.query.view

import com.feature.business.question.query.loading.model.LoadingEvent
import com.feature.business.question.query.loading.model.LoadingState

import com.pribelor.business.ppl.query.uilayer.contract.LoadingStep

class ShowContent2Action(
    private val component: CreateLoadingComponent
) : () -> Unit {
    override fun invoke() {
        // Read at call time, so it reflects the state when the callback fires.
        if (component.loadingState is LoadingState.Done) {
            return
        }
        component.onLoadingStepListener?.invoke(
            LoadingEvent.Step(LoadingStep.showContent2)
        )
    }
}
