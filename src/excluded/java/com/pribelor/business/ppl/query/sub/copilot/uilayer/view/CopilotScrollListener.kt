/*
 * Scroll listener that, each time the model switcher comes to rest, asks its CopilotView to check
 * for the one-time first-visibility report until that report is made.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view

import androidx.recyclerview.widget.RecyclerView

class CopilotScrollListener(
    private val owner: CopilotView
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (!owner.hasReportFirstCrowTabShow) {
                owner.checkFirstCrowTabVisible(recyclerView)
            }
        }
    }
}
