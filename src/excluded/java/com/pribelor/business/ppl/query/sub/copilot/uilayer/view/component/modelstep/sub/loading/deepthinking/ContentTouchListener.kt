/*
 * Forwards each touch release to a debounced click listener, passing loadingView as the clicked
 * view.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.view.MotionEvent
import android.view.View
import ui.click.DebouncedClickListener

class ContentTouchListener(
    val scrollClickListener: DebouncedClickListener,
    val holder: DeepThinkingLoadingStage3ViewHolder,
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        // Action code 1 is MotionEvent.ACTION_UP; returning false leaves the touch unconsumed so
        // normal handling continues.
        if (event.actionMasked == 1) {
            this.scrollClickListener.onClick(holder.binding.loadingView)
        }
        return false
    }
}
