/*
 * Hands each event it receives to the view model's autoEmitEvent, serving as a one-argument event
 * callback.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import com.ss.commonbusiness.context.mvi.contract.BaseMVIUIEvent

internal class EventTrackerFunction(
        private val receiver: CopilotViewModel
) : kotlin.jvm.functions.Function1<BaseMVIUIEvent, Unit> {
    override fun invoke(event: BaseMVIUIEvent) {
        receiver.autoEmitEvent(event)
    }
}
