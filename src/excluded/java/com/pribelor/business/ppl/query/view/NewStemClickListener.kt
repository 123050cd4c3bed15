/*
 * Forwards a view click to the result view's action handler as a NewStemClick action.
 */
package com.pribelor.business.ppl.query.view

import android.view.View
import base.solver.app.ppl.query.viewmodel.action.QueryActions

class NewStemClickListener(private val view: QueryResultView) : Function1<View, Unit> {
    override fun invoke(it: View) {
        view.actionHandler(QueryActions.NewStemClick)
    }
}
