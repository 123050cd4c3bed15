/*
 * Adapter that passes each BaseMVIUIEvent straight to the view model's emitPageSideEventIfAllowed
 * and adds no checks of its own.
 */
package com.pribelor.business.fullpage.query.viewmodel

import com.ss.commonbusiness.context.mvi.contract.BaseMVIUIEvent

internal class QueryResultViewModelMoreActionHandler21(
    private val viewModel: QueryResultViewModel,
) : Function1<BaseMVIUIEvent, Unit> {
    override fun invoke(p: BaseMVIUIEvent) {
        viewModel.emitPageSideEventIfAllowed(p)
    }
}
