package com.bytedance.android.ehi.ui.view.utils

/**
 * The colour with its alpha replaced by the given opacity fraction (0 to 1).
 */
fun withAlpha(alpha: Float, color: Int): Int = ColorAlphaUtils.withAlpha(alpha, color)
