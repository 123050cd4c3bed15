/*
 * Restarts the holder's fade animation toward fully shown or fully hidden after requesting a
 * parent layout, then, once the animation duration has passed, clears the bound flag and rebinds
 * any text that arrived in the meantime.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

private class DoBindLambda(
    private val holder: ThinkingContentUnitViewHolder,
    private val thisTimeUse1: Boolean,
    private val render: LatexComposeRender
) : () -> Unit {
    override fun invoke() {
        holder.parent.requestLayout()

        holder.animator.cancel()
        if (thisTimeUse1) {
            holder.animator.setFloatValues(render.alpha, 1f)
        } else {
            // The fade-out starts from the complement of the current alpha, e.g. alpha 0.3 starts
            // at 0.7 and runs to 0.
            holder.animator.setFloatValues(1 - render.alpha, 0f)
        }
        holder.animator.start()

        render.postDelayed({ clearPendingText(holder) }, holder.animDuration)
    }

    private fun clearPendingText(holder: ThinkingContentUnitViewHolder) {
        holder.hasBound = false
        // Only text queued while the animation ran is rebound, from the latest stored text.
        if (!holder.hasPendingText) {
            return
        }
        holder.hasPendingText = false
        holder.bindContent(holder.lastText ?: "")
    }

}
