package com.pribelor.business.ppl.widget

import android.view.View
import com.ss.android.ui_standard.animate.SafeLottieView

/**
 * Handles a tap on the unhelpful view: sends a negative quick rate, logs "unhelpful", then calls
 * n0 at once if the view is not a SafeLottieView, or else after its animation ends.
 */
class UnhelpfulClickListener(private val dialog: FeedbackRemainDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.submitFeedback(false)
        dialog.trackAction("unhelpful")

        val lottieView = view as? SafeLottieView
        if (lottieView == null) {
            dialog.n0()
        } else {
            lottieView.addAnimatorListener(
                DismissAnimatorListener(dialog)
            )
            lottieView.playAnimation()
        }
    }
}
