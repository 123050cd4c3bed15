/*
 * Handles the helpful face: sends a positive rating and logs it, then dismisses when the Lottie
 * animation ends, or at once if the view is not a SafeLottieView.
 */
package com.pribelor.business.fullpage.widget

import android.view.View
import com.ss.android.ui_standard.animate.SafeLottieView

class HelpfulClickListener(private val dialog: FeedbackRemainDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.submitFeedback(true)
        dialog.reportAction("helpful")

        val lottieView = (v as? SafeLottieView) ?: run {
            dialog.dismissSheet()
            return
        }
        lottieView.addAnimatorListener(DismissOnAnimationEndListener(dialog))
        lottieView.playAnimation()
    }
}
