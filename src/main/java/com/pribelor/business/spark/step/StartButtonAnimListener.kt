package com.pribelor.business.spark.step

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.renvenia.android.h.intelligence.R

/** The intro's start button fades in; a fade cut short still leaves it fully shown. */
class StartButtonAnimListener(private val activity: SparkActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.findViewById<View>(R.id.btnStart)?.alpha = 1f
    }
}
