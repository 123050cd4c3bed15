package com.bytedance.android.ehi.ui.view

import android.content.Context

/**
 * Converts between dp and pixels with the given context's display density.
 */
object DimenUtils {
    fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    fun pxToDp(context: Context, px: Float): Float = px / context.resources.displayMetrics.density
}

fun Context.dpToPx(dp: Float): Float = DimenUtils.dpToPx(this, dp)
