package com.zalnovo.lynx.renderkit.internal.formula

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.edu.onetex.latex.icon.LaTeXIconView
import kotlin.math.roundToInt

/**
 * The Android view of the renderkit-latex-view element: a frame holding the OneTex icon view of
 * the bound formula, placed [contentFrame]'s top padding below the element's top.
 */
internal class RenderKitLatexView(context: Context) : FrameLayout(context) {
    /** Width in pixels of the bound formula; 0 while none is shown. */
    var artifactWidth = 0f
    val contentFrame = FormulaContentFrame(context)
    val iconView = LaTeXIconView(context)

    init {
        contentFrame.addView(iconView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(contentFrame, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /** A formula wider than [width] is scaled down from its start to fit. */
    fun layoutForWidth(width: Int) {
        val scale = if (width > 0 && artifactWidth > width) width / artifactWidth else 1f
        contentFrame.pivotX = 0f
        contentFrame.pivotY = 0f
        contentFrame.scaleX = scale
        contentFrame.scaleY = scale
    }

    /** Shows no formula. */
    fun clear() {
        artifactWidth = 0f
        iconView.bindTexIcon(null)
        layoutForWidth(width)
        contentDescription = null
    }
}

internal class FormulaContentFrame(context: Context) : FrameLayout(context) {
    fun setContentTopPx(top: Float) = setPadding(0, top.roundToInt(), 0, 0)
}
