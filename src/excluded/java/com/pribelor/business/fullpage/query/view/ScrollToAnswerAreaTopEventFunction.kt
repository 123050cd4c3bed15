/*
 * Queues a check on the scroll view to run after 50 ms. It compares the answer container's top
 * with the toolbar's bottom in window coordinates. It returns postDelayed's result, which is true
 * when the task was queued.
 */
package com.pribelor.business.fullpage.query.view

class ScrollToAnswerAreaTopEventFunction(
    private val queryResultView: QueryResultView
) : () -> Boolean {
    override fun invoke(): Boolean {
        // 滚动到回答上部
        return queryResultView.binding .scrollView.postDelayed({
            queryResultView.initAbConfig()
            val loc = IntArray(2)
            queryResultView.binding.toolBar.getLocationInWindow(loc)
            val toolBarBottom = loc[1] + queryResultView.binding.toolBar.height
            val loc2 = IntArray(2)
            queryResultView.binding.answerContainer.getLocationInWindow(loc2)

            // Example: toolbar at y=100 with height 56 gives bottom 156. An answer top at 120
            // gives diff -36, so x is called with (0, -36, false). An answer top at 200 gives diff
            // 44, and nothing is done.
            val diff = loc2[1] - toolBarBottom
            if (diff < 0) {
                queryResultView.binding.scrollView.x(0, diff, false)
            }
        }, 50L)
    }
}
