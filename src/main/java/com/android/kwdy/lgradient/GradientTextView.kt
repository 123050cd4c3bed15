package com.android.kwdy.lgradient

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.renvenia.android.h.intelligence.R

/** A text view drawn on the gradient background its attributes or an applied style give. */
open class GradientTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    val delegate = GradientLayerHelper()

    init {
        delegate.init(context, attrs, resources)
        background = delegate.getLayerDrawable()
    }

    override fun onDraw(canvas: Canvas) {
        delegate.draw(canvas) {
            { super.onDraw(canvas) }
        }
    }

    fun applyStyle(resId: Int) {
        delegate.applyAttributes(resources, context.obtainStyledAttributes(resId, R.styleable.Gradient))
        background = delegate.getLayerDrawable()
    }
}
