package com.ss.android.business.widgets

import android.animation.Animator
import android.view.View
import com.ss.android.ui_standard.animate.AnimatorListenerBase

/**
 * currentX is fixed at construction, so the log shows that value on cancel.
 */
class TranslateXCancelListener(private val view: View, private val currentX: Int) :
    AnimatorListenerBase() {
    override fun onAnimationCancel(animation: Animator) {
        TabLogger.logDebug("【cancle】translateXAnimation with $view current x is ${currentX.toFloat()}")
    }
}
