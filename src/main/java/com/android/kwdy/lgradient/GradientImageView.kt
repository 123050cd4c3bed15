/*
 * An AppCompatImageView whose background comes from a GradientLayerHelper, built from its XML
 * attributes. Image drawing in onDraw is routed through the helper.
 */
package com.android.kwdy.lgradient

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class GradientImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatImageView(context, attrs,  defStyleAttr) {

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
