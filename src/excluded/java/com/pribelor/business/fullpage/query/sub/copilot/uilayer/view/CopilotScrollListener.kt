/*
 * When the list reaches state 0, this asks the presenter to report the first crow tab showing. It
 * does so only while the presenter's flag says that report has not been made yet.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view

import androidx.recyclerview.widget.RecyclerView

class CopilotScrollListener(val presenter: CopilotView): RecyclerView.r_2() {

    override fun a(newState: Int, recyclerView: RecyclerView) {
        // 0：滚动停止（idle）
        if (newState == 0) {
            // 上报第一次看到crow tab的事件
            if (!presenter.hasReportedFirstCrowTabShow) {
                presenter.reportFirstCrowTabShow(recyclerView)
            }
        }
    }

}
