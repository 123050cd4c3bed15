/*
 * A plain View whose background comes from a GradientLayerHelper and whose onDraw runs through the
 * helper.
 */
package com.android.kwdy.lgradient

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

/**
 * Takes no style argument and always passes 0 as defStyleAttr.
 */
class GradientView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    View(context, attrs, 0) {

    val delegate = GradientLayerHelper()

    init {
        delegate.init(context, attrs, resources)
        background = delegate.getLayerDrawable()
    }

    override fun onDraw(canvas: Canvas) {
        //背景阴影
        delegate.draw(canvas) {
            { super.onDraw(canvas) }
        }
    }

}
