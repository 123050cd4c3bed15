package ehi.ext

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import ui.color.ColorAlpha

/** This colour with its alpha scaled by [fraction]. */
fun Int.alphaInt(fraction: Float): Int = ColorAlpha.withAlpha(this, fraction)

/** Sets the drawable's alpha to [fraction] of opaque. */
fun Drawable.alpha(fraction: Float): Drawable = apply { alpha = (255 * fraction).toInt() }

/** Lays [color] over the drawable where it paints (a pressed overlay). */
fun Drawable.mask(color: Int): Drawable =
    mutate().apply { colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP) }

/** A top-to-bottom gradient from [startColor] to [endColor], outlined [strokeWidth] pixels in [endColor]. */
fun createGradientDrawable(startColor: Int, endColor: Int, strokeWidth: Int): Drawable =
    GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(startColor, endColor)).apply {
        setStroke(strokeWidth, endColor)
    }
