/*
 * Touch listener for the other-reason input. When the input's text has more lines than maxLines,
 * it asks the parent to stop intercepting touches until the finger lifts. It never consumes the
 * event.
 */
package com.ss.commonbusiness.feedback.rate.feedback.answer.rate

import android.view.MotionEvent
import android.view.View
import com.renvenia.android.h.intelligence.R

class OtherReasonTouchListener(val optionView: RateOptionView) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v.id == R.id.et_solving_other_reason) {
            optionView.mEtOtherReason.run {
                if (lineCount > maxLines) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    if (event.action == MotionEvent.ACTION_UP) {
                        // Releasing on ACTION_UP lets the parent intercept later gestures again.
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    return false
                }
            }
        }
        return false
    }
}
