/*
 * Animates the top padding of answerContentContainer as changeModelGuideView's height is scaled
 * in, never letting the padding drop below offsetToAdd2.
 */
package com.pribelor.business.fullpage.query.view

import android.view.animation.Animation
import android.view.animation.Transformation
import com.ss.android.common.utility.ui.PaddingUtils

class ModelGuideOffsetAnimation(
    private val resultView: QueryResultView,
    private val offsetToAdd: Float,
    private val offsetToAdd2: Float,
) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        super.applyTransformation(interpolatedTime, t)

        val viewHeight = resultView.binding.changeModelGuideView.height * interpolatedTime
        // The two offsetToAdd2 terms cancel, leaving the scaled height minus offsetToAdd; e.g.
        // height 200, time 0.5, offsetToAdd 40 and offsetToAdd2 10 give 60, while time 0 gives
        // -40, which is raised to 10 below.
        val offset = viewHeight - (offsetToAdd + offsetToAdd2) + offsetToAdd2
        val add = offset.coerceAtLeast(offsetToAdd2)
        PaddingUtils.setTopPaddingCompat(add.toInt(), resultView.binding.answerContentContainer)
    }
}
