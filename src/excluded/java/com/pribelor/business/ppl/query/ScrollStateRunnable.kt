/*
 * Reads the fragment's current scroll offset and sends an UpdateWebviewPositionAction with the
 * bottom hide height derived from it. It does nothing while the fragment has no view model.
 */
package com.pribelor.business.ppl.query

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.ss.android.ui_standard.nested.ChildNestedScrollView

public class ScrollStateRunnable(private val fragment: QueryResultFragment) : Runnable {

    override fun run() {
        val viewModel = fragment.viewModel
        if (viewModel != null) {
            // The offset is 0 when the fragment has no view or no scrollView.
            val scrollY = fragment.view?.findViewById<ChildNestedScrollView>(R.id.scrollView)?.scrollY ?: 0
            viewModel.handleAction(action = UIAction.UpdateWebviewPositionAction(
                bottomHideHeight = fragment.calcContentBottomHideHeight(scrollY)
            ))
        }
    }

}
