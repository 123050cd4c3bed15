package com.pribelor.business.spark.step

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.renvenia.android.h.intelligence.R

/**
 * The intro's start button fades in: it takes taps only once it is fully shown, and a cancelled
 * fade leaves it shown and usable.
 */
class StartButtonAnimListener(private val activity: SparkActivity) : AnimatorListenerAdapter() {
    private val button: View? get() = activity.findViewById(R.id.btnStart)

    override fun onAnimationStart(animation: Animator) {
        button?.isEnabled = false
    }

    override fun onAnimationEnd(animation: Animator) {
        button?.apply {
            alpha = 1f
            isEnabled = true
        }
    }
}
