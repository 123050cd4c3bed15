/*
 * Forwards scroll events from the page-solve result fragment's scroll view to its
 * PageSolveViewModel. Each callback rereads fragment.viewModel and skips view-model work when it
 * is null. While scrolling, it reports the raw offset, and at the top it also asks for a copilot
 * guide check. When scrolling ends, it reports a position derived from the final offset.
 */
package com.pribelor.business.fullpage.query

import androidx.core.widget.NestedScrollView
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.pagesolve.ui.PageSolveAction
import com.pribelor.business.fullpage.pagesolve.ui.PageSolveViewModel
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.pribelor.business.fullpage.tooltips.CopilotToolsGuideHelper
import com.ss.android.ui_standard.nested.ChildNestedScrollView
import com.ss.android.ui_standard.nested.NestedScrollListener

class PageSolveScrollListener(private val fragment: PageSolveResultFragment) : NestedScrollListener {
    /**
     * The scroll view is looked up by id on every call, and a missing view or scroll view counts
     * as offset 0, which still passes through computeBottomInset.
     */
    override fun onNestedScrollEnd() {
        val viewModel = fragment.viewModel as PageSolveViewModel?
        if (viewModel != null) {
            val scrollView = fragment.view?.findViewById<ChildNestedScrollView>(R.id.scrollView)
            viewModel.handleAction(
                PageSolveAction.UpdateWebviewPosition(fragment.computeBottomInset(scrollView?.getScrollY() ?: 0))
            )
        }
    }

    /**
     * Called for every offset change. As an example for keepScrollPosition: with content 2000,
     * viewport 800 and y 1200, the result is 0, so it is true; with y 1100, the result is 100, so
     * it is false.
     */
    override fun onScrollChanged(
        v: NestedScrollView,
        x: Int,
        y: Int,
        oldx: Int,
        oldy: Int
    ) {
        val viewModel = fragment.viewModel as PageSolveViewModel?
        if (viewModel != null) {
            viewModel.handleAction(UIAction.UpdateScrollYAction(y))
        }
        if (y == 0) {
            val viewModel2 = fragment.viewModel as PageSolveViewModel?
            if (viewModel2 != null) {
                viewModel2.handleAction(UIAction.CheckShowCopilotToolGuideAction(CopilotToolsGuideHelper.CheckScene.SCROLL_TO_TOP))
            }
        }
        // True once the scroll position reaches the end of the content
        fragment.keepScrollPosition = fragment.getContentHeight() - fragment.getViewportHeight() - y <= 0
    }
}
