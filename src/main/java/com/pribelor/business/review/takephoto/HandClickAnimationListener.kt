/*
 * When the hand-click Lottie animation ends, this listener cancels it, reports an empty photo list
 * with true to TakePhotoHandler, calls vibrateIfPermitted and finishes the hosting activity.
 */
package com.pribelor.business.review.takephoto

import android.animation.Animator
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.ui_standard.animate.AnimatorListenerBase
import com.ss.android.ui_standard.animate.SafeLottieView

import photo.TakePhotoHandler

class HandClickAnimationListener(
    private val lottieView: SafeLottieView,
    private val fragment: ReviewTakePhotoFragment
) : AnimatorListenerBase() {
    override fun onAnimationEnd(animation: Animator) {
        lottieView.cancelAnimation()
        TakePhotoHandler.onTakePhotoResult(emptyList(), true)
        VibratorUtils.vibrateIfPermitted()
        fragment.activity?.finish()
    }
}
