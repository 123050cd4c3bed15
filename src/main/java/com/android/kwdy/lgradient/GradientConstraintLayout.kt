/*
 * A ConstraintLayout that hands its attributes and background to a GradientLayerHelper. The
 * helper's layer drawable becomes the background, and child drawing runs inside delegate.draw.
 * applyStyle swaps in a style resource at runtime.
 */
package com.android.kwdy.lgradient

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvenia.android.h.intelligence.R

open class GradientConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : androidx.constraintlayout.widget.ConstraintLayout(context, attrs, defStyleAttr) {

    val delegate = GradientLayerHelper()

    init {
        delegate.init(context, attrs, resources)
        background = delegate.getLayerDrawable()
    }

    override fun dispatchDraw(canvas: Canvas) {
        //背景阴影
        delegate.draw(canvas) {
            { super.dispatchDraw(canvas) }
        }
    }

    fun applyStyle(resId: Int) {
        delegate.applyAttributes(
            resources, context.obtainStyledAttributes(
                resId, R.styleable.Gradient
            )
        )
        // The background is reassigned so that the view shows the drawable built from the newly
        // applied attributes.
        background = delegate.getLayerDrawable()
    }
}
