/*
 * Runnable that finishes the delayed expansion of the step-by-step block, posted by
 * StateApplyRunnable with the same revision and state. It waits until 360 ms have passed since
 * QueryViewConstants.timestamp, re-posting itself for the remainder, then shows the content
 * container and measures the content area at its final width.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.finish

import android.os.SystemClock
import android.view.View
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState.Finish.StepByStepState
import com.pribelor.business.fullpage.query.view.QueryViewConstants
import com.ss.android.common.utility.extension.setVisible

class ContentMeasureRunnable(
    private val holder: ModelStageStepByStepViewHolder,
    private val position: Int,
    private val state: StepByStepState,
) : Runnable {
    override fun run() {
        // Does nothing if bind6 has since moved to another revision or state, the state is no
        // longer expanded, or the view is detached.
        if (holder.isCurrentState(position, state)) {
            val renderTime = QueryViewConstants.timestamp
            val timePass = if (renderTime <= 0) {
                0L
            } else {
                // Remaining wait; e.g. a timestamp set 100 ms ago gives 260, one set 500 ms ago
                // gives -140, which is clamped to 0 below, and a timestamp of zero or less skips
                // waiting.
                360L - (SystemClock.elapsedRealtime() - renderTime)
            }
            val delayTime = if (timePass < 0) {
                0L
            } else {
                timePass
            }
            if (delayTime > 0) {
                // The fresh runnable keeps the same revision, so a later bind6 still cancels it.
                holder.binding.root.postDelayed(
                    ContentMeasureRunnable(holder, position, state),
                    delayTime,
                )
                return
            }
            holder.binding.contentContainer.setVisible(true)
            // Falls back to the root width before the content area has been laid out; with no
            // width or no children, measuring is skipped.
            val width = holder.binding.contentArea.width.takeIf { it > 0 } ?: holder.binding.root.width
            if (width > 0 && holder.binding.contentContainer.childCount != 0) {
                holder.binding.contentContainer.setVisible(true)
                holder.binding.contentArea.showDefault(false)
                // Measured with exact width and unbounded height between showDefault(false) and
                // hideDefault(false).
                holder.binding.contentArea.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                holder.binding.contentArea.hideDefault(false)
            }
        }
    }
}
