/*
 * Maps any given rect to the card button's on-screen bounds, ignoring the input.
 */
package com.pribelor.business.solving.machine.guide

import android.graphics.Rect
import com.pribelor.business.solving.machine.widgets.AskTutorCard

class TutorButtonRect(private val card: AskTutorCard) : (Rect) -> Rect {
    override fun invoke(rect: Rect): Rect {
        val location = IntArray(2)
        card.button.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        // Example: a button at (40, 900) measured 300 by 120 gives Rect(40, 900, 340, 1020).
        val right = location[0] + card.button.measuredWidth
        val bottom = location[1] + card.button.measuredHeight
        return Rect(
            left, top, right, bottom
        )
    }
}
