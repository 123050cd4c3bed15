/*
 * Rebinds the view holder's lastText whenever a layout pass leaves the root with a width different
 * from lastWidth, so the text is re-rendered at the new width.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.view.View

/**
 * 宽度变化监听
 */
internal class WidthChangeListener(
    private val viewHolder: ThinkingContentViewHolder,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val width = viewHolder.binding.root.width
        if (width != viewHolder.lastWidth) {
            // A null lastText binds an empty string. lastWidth starts at 0, so the first nonzero
            // layout, e.g. 0 to 720, triggers a bind, and that bind also flips the slot.
            viewHolder.bindContent(viewHolder.lastText.orEmpty())
            viewHolder.lastWidth = width
        }
    }
}
