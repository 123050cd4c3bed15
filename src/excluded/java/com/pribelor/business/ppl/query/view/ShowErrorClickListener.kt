/*
 * Forwards a view click to the result view's action handler as an ErrorRetry action.
 */
package com.pribelor.business.ppl.query.view

import android.view.View
import base.solver.app.ppl.query.viewmodel.action.QueryActions

class ShowErrorClickListener(private val view: QueryResultView) : Function1<View, Unit> {
    override fun invoke(it: View) {
        view.actionHandler(QueryActions.ErrorRetry)
    }
}
