/*
 * Expand and collapse listener that only logs. Collapsing sends a question_less event and
 * expanding sends question_see_all, both with empty extra text.
 */
package com.pribelor.business.ppl.query.view

import common.app.module.business.page.query.event.QueryActions
import common.base.arch.redux.query.action.QueryAction
import common.base.core.ui.expand.ActionListener

class QuestionActionCallback(private val reduce: (QueryAction) -> Unit): ActionListener {
    override fun onShowLess() {
        reduce.invoke(QueryActions.LogEvent("question_less",""))
    }

    override fun onShowAll() {
        reduce.invoke(QueryActions.LogEvent("question_see_all",""))
    }
}
