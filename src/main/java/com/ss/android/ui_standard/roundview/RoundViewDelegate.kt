package com.ss.android.ui_standard.roundview

import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Draws the rounded background of the round views: a fill colour, a stroke and corner radii, kept
 * in one GradientDrawable that is the view's background.
 */
class RoundViewDelegate(private val view: View) {

    private val drawable = GradientDrawable()

    private var fillColor: Int = 0
    var strokeColor: Int = 0
    var strokeWidth: Int = 0
    var cornerRadius: Int = 0
        private set
    private var radii: FloatArray? = null

    fun getGradientDrawable(): GradientDrawable = drawable

    fun setBackgroundColor(color: Int) {
        fillColor = color
        refresh()
    }

    /** The same radius, in pixels, on all four corners. */
    fun setCornerRadius(radius: Int) {
        cornerRadius = radius
        radii = null
        refresh()
    }

    /** Top-left, top-right and both bottom corners, in pixels. */
    fun setCornerRadii(topLeft: Int, topRight: Int, bottom: Int) {
        cornerRadius = maxOf(topLeft, topRight, bottom)
        val tl = topLeft.toFloat()
        val tr = topRight.toFloat()
        val b = bottom.toFloat()
        radii = floatArrayOf(tl, tl, tr, tr, b, b, b, b)
        refresh()
    }

    fun refresh() {
        drawable.setColor(fillColor)
        drawable.setStroke(strokeWidth.takeIf { strokeColor != 0 } ?: 0, strokeColor)
        val r = radii
        if (r != null) drawable.cornerRadii = r else drawable.cornerRadius = cornerRadius.toFloat()
        view.background = drawable
        view.invalidate()
    }
}
