/*
 * Callback that dispatches a more-click action to the view's reducer whenever invoked.
 */
package com.pribelor.business.ppl.query.view

import common.app.module.business.page.query.event.QueryActions

class InitBodyAction3(private val view: QueryResultView): Function0<Unit> {
    override fun invoke() {
        view.reduce(QueryActions.MoreClick)
    }
}
