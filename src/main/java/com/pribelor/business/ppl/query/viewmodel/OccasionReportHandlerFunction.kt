/*
 * Lets the view model serve as a plain event handler function, with each event passed straight to
 * autoEmitEvent.
 */
package com.pribelor.business.ppl.query.viewmodel

import com.ss.commonbusiness.context.mvi.contract.BaseMVIUIEvent

internal class OccasionReportHandlerFunction(private val viewModel: QueryResultViewModel) :
    (BaseMVIUIEvent) -> Unit {
    override fun invoke(p1: BaseMVIUIEvent) {
        viewModel.autoEmitEvent(p1)
    }
}
