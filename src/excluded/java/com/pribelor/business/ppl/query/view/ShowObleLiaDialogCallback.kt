/*
 * Deferred callback that calls openObleLia on the result view with the stored qId.
 */
package com.pribelor.business.ppl.query.view

class ShowObleLiaDialogCallback(private val queryResultView: QueryResultView, private val qId: String) : Function0<Unit> {
    override fun invoke() {
        queryResultView.openObleLia(qId)
    }
}
