/*
 * Sets the holder's layoutReady flag first, so the layout pass requested next already sees it.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

class RequestLayoutRunnable(private val holder: DeepThinkingLoadingStage2ViewHolder): Runnable {
    override fun run() {
        holder.layoutReady = true
        holder.contentView.requestLayout()
    }
}
