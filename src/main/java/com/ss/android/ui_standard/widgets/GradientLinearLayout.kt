/*
 * A LinearLayout that hands each dispatchDraw to a lazily created, single-thread
 * GradientLayerHelper. It passes the canvas and a nested lambda wrapping super.dispatchDraw.
 */
package com.ss.android.ui_standard.widgets

import android.graphics.Canvas
import android.widget.LinearLayout
import com.android.kwdy.lgradient.GradientLayerHelper

class GradientLinearLayout protected constructor() : LinearLayout(null) {
    val delegate: GradientLayerHelper by lazy(LazyThreadSafetyMode.NONE) { GradientLayerHelper() }

    override fun dispatchDraw(canvas: Canvas) {
        delegate.draw(canvas) { { super.dispatchDraw(canvas) } }
    }
}
