/*
 * Adapts the view model's emitPageSideEventIfAllowed into a UiEvent callback, passing each event
 * on with no filtering here.
 */
package com.pribelor.business.fullpage.query.viewmodel

import app.dispatch.UiEvent

/** Extracted from [QueryResultViewModel]. */
internal class SolveEquityEventForwarder(
    private val viewModel: QueryResultViewModel,
) : Function1<UiEvent, Unit> {
    override operator fun invoke(it: UiEvent) {
        viewModel.emitPageSideEventIfAllowed(it)
    }
}
