/*
 * Queues a check, run 50 ms later, that scrolls the body up just enough to bring the answer view's
 * top under the tool bar; returns whether postDelayed queued it.
 */
package com.pribelor.business.ppl.query.view

import abtest.AbTestHolder

// 处理滚动到答案区域顶部的事件
internal class ScrollToAnswerAreaTopEventAction(
    private val view: QueryResultView,
) : () -> Boolean {

    override operator fun invoke(): Boolean {
        return view.binding.bodyScroll.postDelayed({
            val bodyScrollLocation = IntArray(2)
            // the AB config is read, its result is not used
            AbTestHolder.instance.getABConfig()
            val toolBar = view.binding.toolBar
            toolBar.getLocationInWindow(bodyScrollLocation)
            val bottom = bodyScrollLocation[1] + toolBar.height
            val answerLocation = IntArray(2)
            view.binding.answerView.getLocationInWindow(answerLocation)
            val top = answerLocation[1]
            // Example: a tool bar at y 100 with height 56 ends at 156, so an answer top of 120
            // gives -36 and scrolls up 36; positive offsets never scroll.
            val offset = top - bottom
            if (offset < 0) {
                view.binding.bodyScroll.smoothScrollBy(0, offset)
            }
        }, 50)
    }
}
