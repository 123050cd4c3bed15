/*
 * A RelativeLayout that hands each dispatchDraw to a lazily created, single-thread
 * GradientLayerHelper. It passes the canvas and a nested lambda wrapping super.dispatchDraw.
 */
package com.ss.android.ui_standard.widgets

import android.graphics.Canvas
import android.widget.RelativeLayout
import com.android.kwdy.lgradient.GradientLayerHelper

class GradientRelativeLayout protected constructor() : RelativeLayout(null) {
    val delegate: GradientLayerHelper by lazy(LazyThreadSafetyMode.NONE) { GradientLayerHelper() }

    override fun dispatchDraw(canvas: Canvas) {
        delegate.draw(canvas) { { super.dispatchDraw(canvas) } }
    }
}
