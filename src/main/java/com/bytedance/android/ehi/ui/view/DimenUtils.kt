package com.bytedance.android.ehi.ui.view

import android.content.Context
import android.util.TypedValue

/**
 * Converts between dp or sp and pixels with the given context's display metrics.
 */
object DimenUtils {
    fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    fun dpToPx(context: Context, dp: Int): Float = dpToPx(context, dp.toFloat())

    fun pxToDp(context: Context, px: Float): Float = px / context.resources.displayMetrics.density

    fun dp2px(context: Context, dp: Float): Float = dpToPx(context, dp)

    fun sp2px(context: Context, sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)

    fun px2sp(context: Context, px: Float): Float = px / sp2px(context, 1f)
}

fun Context.dpToPx(dp: Float): Float = DimenUtils.dpToPx(this, dp)
