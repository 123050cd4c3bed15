/*
 * Schedules a scroll 50 ms later that moves the answer container's top down to the tool bar's
 * bottom edge. invoke returns whether the post was queued.
 */
package com.pribelor.business.ppl.query.view

import common.base.core.experiment.ab.ABTestManager
import java.util.Objects

class ScrollToAnswerAreaTopAction(private val view: QueryResultView) : Function0<Boolean> {

    override fun invoke() = view.binding.scrollView.postDelayed({
        val pos = IntArray(2)
        Objects.requireNonNull(ABTestManager.ins.getABConfig())
        view.binding.toolBar.getLocationInWindow(pos)
        val firstRoundHeight = pos[1] + view.binding.toolBar.height
        view.binding.answerContentContainer.getLocationInWindow(pos)
        val answerTopY = pos[1]
        // Example: a tool bar bottom at 300 and an answer top at 180 give a diff of -120.
        // Scrolling by -120 moves the answer down to 300. A diff of zero or more leaves the scroll
        // unchanged.
        val diff = answerTopY - firstRoundHeight
        // 只有在diff < 0且被遮挡时才滚动
        if (diff < 0) {
            view.binding.scrollView.smoothScrollBy(0,diff)
        }
    },50)
}
