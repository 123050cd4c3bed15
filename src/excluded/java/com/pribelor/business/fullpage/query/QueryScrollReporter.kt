/*
 * When run, reads the scroll offset (0 if the view is absent), converts it with
 * calcAnswerAreaHeight and sends it as a webview position update; it is skipped if the view model
 * is null.
 */
package com.pribelor.business.fullpage.query

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.viewmodel.QueryResultViewModel
import com.ss.android.ui_standard.nested.ChildNestedScrollView

class QueryScrollReporter(private val fragment: QueryResultFragment) : Runnable{
    override fun run() {
        val vm = fragment.viewModel as QueryResultViewModel?
        vm?.handleAction(UIAction.UpdateWebviewPositionAction(fragment.calcAnswerAreaHeight(fragment.view?.findViewById<ChildNestedScrollView>(R.id.scrollView)?.getScrollY() ?: 0)))
    }
}
