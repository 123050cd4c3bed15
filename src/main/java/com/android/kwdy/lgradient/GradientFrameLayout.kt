/*
 * A FrameLayout that gets its background from a GradientLayerHelper and draws its children through
 * delegate.draw.
 */
package com.android.kwdy.lgradient

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout

open class GradientFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    val delegate = GradientLayerHelper()

    init {
        delegate.init(context, attrs, resources)
        background = delegate.getLayerDrawable()
    }

    /**
     * Marked final so that subclasses cannot draw children without going through the delegate.
     */
    final override fun dispatchDraw(canvas: Canvas) {
        //背景阴影
        delegate.draw(canvas) {
            { super.dispatchDraw(canvas) }
        }
    }
}
