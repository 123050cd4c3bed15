/*
 * Adapts the view model's autoEmitEvent into a plain UiEvent callback, passing each event through
 * unchanged.
 */
package com.pribelor.business.fullpage.query.viewmodel

import app.dispatch.UiEvent

/** Extracted from [QueryResultViewModel]. */
internal class LiveTutorStatusEventForwarder(
    private val viewModel: QueryResultViewModel,
) : Function1<UiEvent, Unit> {
    override operator fun invoke(it: UiEvent) {
        viewModel.autoEmitEvent(it)
    }
}
