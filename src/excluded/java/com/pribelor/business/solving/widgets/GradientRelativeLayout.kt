/*
 * A RelativeLayout that hands its background and child drawing to a GradientDelegate. Construction
 * reads the XML attributes into the delegate, then installs the background it builds. Each
 * dispatchDraw passes the canvas plus a lambda that runs the normal child drawing.
 */
package com.pribelor.business.solving.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.RelativeLayout
import lib.common.view.gradient.GradientDelegate

class GradientRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    val delegate: GradientDelegate = GradientDelegate()

    init {
        delegate.initAttrs(context, attrs, resources)
        background = delegate.createBackground()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // the delegate receives a factory that yields the actual draw call
        delegate.dispatchDraw(canvas) { { super.dispatchDraw(canvas) } }
    }
}
