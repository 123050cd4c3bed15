/*
 * When the pro tab entry animation ends, removes every listener from the lottie view, this one
 * included, hides the view, and reports "pro_tab_entry_light" to the controller as finished.
 */
package com.pribelor.business.concurrent_solving.result

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.ss.android.common.utility.extension.hide
import com.ss.android.ui_standard.animate.SafeLottieView

class GuideEntryAnimatorListener(
    private val lottieView: SafeLottieView,
    private val controller: ProTabGuideController,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        lottieView.removeAllAnimatorListeners()
        lottieView.hide()
        controller.onAnimationFinished("pro_tab_entry_light")
    }
}
