/*
 * Blocks parent views from intercepting touches from the down event until the gesture ends with up
 * or cancel, so the whole gesture reaches this layout's children.
 */
package com.ss.android.business.web.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class WebWrapLayout(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet, 0) {

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return if (ev?.action == MotionEvent.ACTION_DOWN) {
            //keep parents from intercepting the touch sequence
            requestDisallowInterceptTouchEvent(true)
            super.dispatchTouchEvent(ev)
        }else if(ev?.action == MotionEvent.ACTION_UP || ev?.action == MotionEvent.ACTION_CANCEL){
            //release the intervention
            requestDisallowInterceptTouchEvent(false)
            super.dispatchTouchEvent(ev)
        }else{
            // Moves and other actions pass through unchanged, relying on the flag set at the down
            // event.
            super.dispatchTouchEvent(ev)
        }
    }
}
