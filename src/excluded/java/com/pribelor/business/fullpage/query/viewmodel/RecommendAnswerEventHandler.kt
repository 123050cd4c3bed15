/*
 * Function object that passes each UI event it receives to the view model's
 * emitPageSideEventIfAllowed, adding no logic of its own.
 */
package com.pribelor.business.fullpage.query.viewmodel

import com.ss.commonbusiness.context.mvi.contract.BaseMVIUIEvent

class RecommendAnswerEventHandler(private val receiver: QueryResultViewModel) : (BaseMVIUIEvent) -> Unit {
    override fun invoke(event: BaseMVIUIEvent) {
        receiver.emitPageSideEventIfAllowed(event)
    }
}
