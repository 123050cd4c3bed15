/*
 * Rebinds the holder's remembered text, or an empty string, whenever the frame width differs from
 * lastWidth.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.view.View

class ThinkingLayoutChangeListener(val holder: ThinkingContentViewHolder) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        val width = holder.binding.frameRoot.width
        val lastWidth = holder.lastWidth
        // Example: lastWidth 0, a layout at 720 rebinds and stores 720; a later layout still at
        // 720 does nothing.
        if (width != lastWidth) {
            holder.bindContent((holder.rememberText ?: ""))
            holder.lastWidth = width
        }
    }
}
