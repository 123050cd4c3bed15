/*
 * Turns each finger lift on a view into a click on the stage-3 content view through the given
 * debounced listener.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.view.MotionEvent
import android.view.View
import ui.click.DebouncedClickListener

/**
 * 内容点击
 */
internal class ContentTouchListener(
    private val contentScrollClickListener: DebouncedClickListener,
    private val viewHolder: DeepThinkingLoadingStage3ViewHolder,
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_UP -> {
                contentScrollClickListener.onClick(viewHolder.component.contentView)
            }
        }
        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // receives every event.
        return false
    }
}
