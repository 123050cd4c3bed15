/*
 * Waits for the model guide view's next layout change, then starts a 333ms decelerating
 * ModelGuideAnimation on the answer container so its margin follows the guide's height.
 */
package com.pribelor.business.ppl.query.view

import android.view.View
import android.view.animation.DecelerateInterpolator

class ModelGuideLayoutListener(
    private val resultView: QueryResultView,
    private val offsetPx: Float,
    private val paddingPx: Float,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removing itself first makes this a one-shot listener, so later layouts do not restart
        // the animation.
        view.removeOnLayoutChangeListener(this)
        val anim = ModelGuideAnimation(resultView, offsetPx, paddingPx)
        anim.duration = 333
        anim.interpolator = DecelerateInterpolator(1.5f)
        resultView.binding.answerContentContainer.startAnimation(anim)
    }
}
