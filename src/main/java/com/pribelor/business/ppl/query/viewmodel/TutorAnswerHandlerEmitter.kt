/*
 * Hands each UiEvent, unchanged, to the view model's autoEmitEvent and returns nothing.
 */
package com.pribelor.business.ppl.query.viewmodel

import app.dispatch.UiEvent

private class TutorAnswerHandlerEmitter(private val viewModel: QueryResultViewModel) : Function1<UiEvent, Unit> {
    override fun invoke(p1: UiEvent) {
        viewModel.autoEmitEvent(p1);
    }
}
