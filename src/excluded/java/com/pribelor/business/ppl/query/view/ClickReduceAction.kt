/*
 * Click listener that forwards every click on its view as a content-click action to the supplied
 * reduce function.
 */
package com.pribelor.business.ppl.query.view

import android.view.View
import common.app.module.business.page.query.event.QueryActions
import common.base.arch.redux.query.action.QueryAction

class ClickReduceAction(val reduce: (QueryAction) -> Unit) : Function1<View, Unit> {
    override fun invoke(view: View) {
        reduce.invoke(QueryActions.ContentClick)
    }

}
