/*
 * Passes every UiEvent straight on to viewModel.autoEmitEvent and returns nothing.
 */
package com.pribelor.business.ppl.query.viewmodel

import app.dispatch.UiEvent

private class RequestLiveTutorStatusEmitter(private val viewModel: QueryResultViewModel) : Function1<UiEvent, Unit> {
    override fun invoke(p1: UiEvent) {
        viewModel.autoEmitEvent(p1);
    }
}
