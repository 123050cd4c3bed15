/*
 * Handles a tap on the helpful view: sends a positive quick rate, logs "helpful", then calls n0 at
 * once if the view is not a SafeLottieView, or else after its animation ends.
 */
package com.pribelor.business.ppl.widget

import android.view.View
import com.ss.android.ui_standard.animate.SafeLottieView

class HelpfulClickListener(private val dialog: FeedbackRemainDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.submitFeedback(true)
        dialog.trackAction("helpful")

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
