/*
 * Sends each received event unchanged to the view model's autoEmitEvent, filtering nothing.
 */
package com.pribelor.business.ppl.query.viewmodel

import com.ss.commonbusiness.context.mvi.contract.BaseMVIUIEvent

internal class TrackerEventHandler(private val model: QueryResultViewModel) : (BaseMVIUIEvent) -> Unit {
    override fun invoke(event: BaseMVIUIEvent): Unit = model.autoEmitEvent(event)
}
