/*
 * Callback that dispatches a share-click action to the view's reducer whenever invoked.
 */
package com.pribelor.business.ppl.query.view

import common.app.module.business.page.query.event.QueryActions

class InitBodyAction2(private val view: QueryResultView): Function0<Unit> {
    override fun invoke() {
        view.reduce(QueryActions.ShareClick)
    }
}
