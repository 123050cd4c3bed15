/*
 * Holds the animators and mask settings for a dialog's enter and exit: a linear 200 ms background
 * fade and a curved 200 ms dialog entry, then a faster exit with a 100 ms linear background fade
 * and a 150 ms accelerating dialog exit.
 */
package com.bytedance.android.ehi.ui.view.dialog

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.view.animation.PathInterpolatorCompat
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getColor

class DialogAnimators(val view: GDialog.RootViewHolder) {

    val backgroundFadeIn: ValueAnimator = ValueAnimator().apply {
        duration = 200L
        interpolator = LinearInterpolator()
    }

    val dialogEnter: ValueAnimator = ValueAnimator().apply {
        duration = 200L
        interpolator = PathInterpolatorCompat.create(0.34F, 0.69F, 0.1F, 1F)
    }


    val enterScale = 0.8F

    val backgroundFadeOut: ValueAnimator = ValueAnimator().apply {
        duration = 100L
        interpolator = LinearInterpolator()
    }

    val dialogExit: ValueAnimator = ValueAnimator().apply {
        duration = 150L
        interpolator = AccelerateInterpolator()
    }

    /**
     * Resolved from a color resource when the holder is built; BackgroundFadeInListener combines
     * it with maskAlpha on every frame.
     */
    val maskColor: Int = getColor(R.color.ui_standard_color_trans_mask2)
    val maskAlpha: Float = 0.7F
}
