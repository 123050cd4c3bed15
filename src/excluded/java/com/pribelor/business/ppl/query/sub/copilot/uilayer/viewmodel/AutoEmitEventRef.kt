/*
 * Adapts CopilotViewModel into a plain function value, forwarding each received event to its
 * autoEmitEvent.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import com.ss.commonbusiness.context.mvi.contract.BaseMVIUIEvent

class AutoEmitEventRef(private val viewModel: CopilotViewModel):(BaseMVIUIEvent)->Unit{
    override fun invoke(p1: BaseMVIUIEvent) {
        viewModel.autoEmitEvent(p1)
    }
}
