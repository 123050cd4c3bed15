/*
 * Function object that forwards each received UI event unchanged to the view model's
 * autoEmitEvent.
 */
package com.pribelor.business.ppl.query.viewmodel

import mvi.BaseMVIUIEvent

internal class NewSolutionEmitRef(private val viewModel: QueryResultViewModel): Function1<BaseMVIUIEvent, Unit> {

    override fun invoke(p0: BaseMVIUIEvent) {
        viewModel.autoEmitEvent(p0)
    }

}
