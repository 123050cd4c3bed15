/*
 * When invoked, passes the stored RecyclerView.r_2 listener to i0 on copilotView's model-switch
 * list.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view

import androidx.recyclerview.widget.RecyclerView

class HasReportFirstCrowTabShowLambda(
    val copilotView: CopilotView,
    val listener:RecyclerView.r_2
) : () -> Unit {
    override fun invoke() = copilotView.binding.modelSwitch.i0(listener)

}
