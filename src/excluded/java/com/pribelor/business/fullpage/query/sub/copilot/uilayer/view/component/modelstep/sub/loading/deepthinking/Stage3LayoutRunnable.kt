/*
 * Records on the stage-3 view holder that a layout was requested, requests layout of its content
 * view, and logs the request through dOnlyDebug.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import logging.Logger

/**
 * 展示布局刷新
 */
internal class Stage3LayoutRunnable(
    private val viewHolder: DeepThinkingLoadingStage3ViewHolder,
) : Runnable {
    override fun run() {
        viewHolder.layoutRequested = true
        viewHolder.component.contentView.requestLayout()
        Logger.instance.dOnlyDebug("DeepThinkingLoadingStage3ViewHolder", "requestLayout", true)
    }
}
