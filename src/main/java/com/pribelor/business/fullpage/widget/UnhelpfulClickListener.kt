/*
 * Same flow as HelpfulClickListener with a negative rating: submits false, logs unhelpful, then
 * dismisses after the Lottie animation or at once for other views.
 */
package com.pribelor.business.fullpage.widget

import android.view.View
import com.ss.android.ui_standard.animate.SafeLottieView

class UnhelpfulClickListener(val dialog: FeedbackRemainDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.submitFeedback(false)
        dialog.reportAction("unhelpful")
        val lottieView = (v as? SafeLottieView) ?: run {
            dialog.dismissSheet()
            return
        }
        lottieView.addAnimatorListener(DismissOnAnimationEndListener(dialog))
        lottieView.playAnimation()
    }
}
