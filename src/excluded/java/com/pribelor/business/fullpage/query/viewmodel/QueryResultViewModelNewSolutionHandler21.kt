/*
 * Adapter that hands each BaseMVIUIEvent unchanged to the view model's emitPageSideEventIfAllowed
 * and does no filtering of its own.
 */
package com.pribelor.business.fullpage.query.viewmodel

import com.ss.commonbusiness.context.mvi.contract.BaseMVIUIEvent

internal class QueryResultViewModelNewSolutionHandler21(
    private val viewModel: QueryResultViewModel,
) : Function1<BaseMVIUIEvent, Unit> {
    override fun invoke(p: BaseMVIUIEvent) {
        viewModel.emitPageSideEventIfAllowed(p)
    }
}
