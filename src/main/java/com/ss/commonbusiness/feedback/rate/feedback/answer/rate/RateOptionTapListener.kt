/*
 * Records where a touch starts on the option view. On release within 5 of that point on each axis,
 * it hides the keyboard. It always returns false, so other touch handling still runs.
 */
package com.ss.commonbusiness.feedback.rate.feedback.answer.rate

import android.view.MotionEvent
import android.view.View
import com.ss.android.common.utility.keyboard.SoftHideKeyBoardUtil

class RateOptionTapListener(val optionView: RateOptionView) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                optionView.xPoint = event.x.toInt()
                optionView.yPoint = event.y.toInt()
            }
            MotionEvent.ACTION_UP -> {
                if (v.id != 0) {
                    // For example, down at (100,200) and up at (104,198) gives differences of 4
                    // and 2, both 5 or less, so the touch counts as a tap.
                    val touchEnable = (kotlin.math.abs(optionView.xPoint - event.x) <= 5
                            && kotlin.math.abs(optionView.yPoint - event.y) <= 5)
                    if (touchEnable) {
                        SoftHideKeyBoardUtil.hideKeyboard(v)
                    }
                }
            }
        }
        return false
    }
}
