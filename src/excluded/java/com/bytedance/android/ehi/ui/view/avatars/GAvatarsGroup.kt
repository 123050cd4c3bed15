/*
 * Draws the constraint layout as usual, then, if showRedPoint is on, hands the canvas and measured
 * width to redPointDrawer.
 */
package com.bytedance.android.ehi.ui.view.avatars

import android.graphics.Canvas
import androidx.constraintlayout.widget.ConstraintLayout
import ehi.ui.view.decor.avatars.group.redpoint.RedPointDrawer

class GAvatarsGroup protected constructor() : ConstraintLayout(null) {

    var showRedPoint: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Must be set before any draw with showRedPoint on, or the lateinit access throws.
     */
    lateinit var redPointDrawer: RedPointDrawer

    override fun onDrawForeground(canvas: Canvas?) {
        super.onDrawForeground(canvas)
        canvas?.let {
            if (showRedPoint) {
                redPointDrawer.draw(it, measuredWidth)
            }
        }
    }
}
