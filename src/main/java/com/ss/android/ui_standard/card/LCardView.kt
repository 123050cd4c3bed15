package com.ss.android.ui_standard.card

import android.content.Context
import android.util.AttributeSet
import androidx.core.graphics.ColorUtils

/** The card the send box draws on: a [ShadowCardView] whose shadow can be faded. */
open class LCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShadowCardView(context, attrs, defStyleAttr) {

    /** Sets the shadow's alpha (0 hides it), keeping its colour, blur and offset. */
    fun setShadowAlpha(alpha: Int) {
        shadowColor = ColorUtils.setAlphaComponent(shadowColor, alpha)
        fillPaint.setShadowLayer(fillPaint.shadowLayerRadius, fillPaint.shadowLayerDx, fillPaint.shadowLayerDy, shadowColor)
        invalidate()
    }
}
