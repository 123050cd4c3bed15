/*
 * Completes FadeOutGuideRunnable's fade: when the alpha animation ends, which Android also reports
 * after a cancel, the guide view's loading Lottie is hidden with gone().
 */
package com.pribelor.business.glivetutor.bizui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.ss.android.common.utility.extension.gone

class LoadingIconAnimatorListener(private val guideView: ElsaZoTutorGuideView) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        guideView.binding.loadingLeftTopIconLottie.gone()
    }
}
