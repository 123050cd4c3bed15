/*
 * Reads the current vertical scroll offset of the fragment's scroll view, turns it into a bottom
 * inset and sends it to the view model as UpdateWebviewPosition. Nothing is sent when the view
 * model is null.
 */
package com.pribelor.business.fullpage.query

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.pagesolve.ui.PageSolveAction
import com.ss.android.ui_standard.nested.ChildNestedScrollView

class PageSolveScrollRunnable(private val fragment: PageSolveResultFragment) : Runnable {

    override fun run() {
        var scrollY = 0

        fragment.viewModel?.let { vm ->
            val scrollView: ChildNestedScrollView? =
                fragment
                    .view
                    ?.findViewById(R.id.scrollView)

            // A detached view or a missing scroll view gives an offset of 0, so the inset is still
            // computed and sent.
            scrollY = scrollView?.scrollY ?: 0
            vm.handleAction(
                PageSolveAction.UpdateWebviewPosition(fragment.computeBottomInset(currentScrollY = scrollY))
            )
        }
    }
}
