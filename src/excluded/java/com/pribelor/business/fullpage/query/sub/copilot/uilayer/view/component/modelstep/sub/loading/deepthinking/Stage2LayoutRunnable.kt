/*
 * Marks the stage-2 view holder as user-scrolled and requests a new layout of its content layout.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

/**
 * 展示布局刷新
 */
internal class Stage2LayoutRunnable(
    private val viewHolder: DeepThinkingLoadingStage2ViewHolder,
) : Runnable {
    override fun run() {
        viewHolder.userScrolled = true
        viewHolder.contentLayout.requestLayout()
    }
}
