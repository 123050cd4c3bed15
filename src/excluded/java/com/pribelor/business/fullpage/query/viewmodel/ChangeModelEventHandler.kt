/*
 * Passes each received UI event unchanged to the view model's emitPageSideEventIfAllowed, adding
 * no logic of its own.
 */
package com.pribelor.business.fullpage.query.viewmodel

import app.dispatch.UiEvent

class ChangeModelEventHandler(private val viewModel: QueryResultViewModel) : (UiEvent) -> Unit {
    override fun invoke(event: UiEvent) {
        viewModel.emitPageSideEventIfAllowed(event)
    }
}
