/*
 * Grows the answer container's top margin in step with the model guide view's height as the
 * animation runs.
 */
package com.pribelor.business.ppl.query.view

import android.view.animation.Animation
import android.view.animation.Transformation
import base.kit.view.ext.setMarginTop

class ModelGuideAnimation(
    private val resultView: QueryResultView,
    private val offsetPx: Float,
    private val paddingPx: Float,
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        super.applyTransformation(interpolatedTime, t)
        val viewHeight = resultView.binding.changeModelGuideView.height * interpolatedTime
        // The expression reduces to the scaled height minus offsetPx, floored at paddingPx. For
        // example, a 100px guide halfway through, with offset 30 and padding 4, gives max(50 - 34
        // + 4, 4) = 20.
        val padding = (viewHeight - (offsetPx + paddingPx) + paddingPx).coerceAtLeast(paddingPx)
        resultView.binding.answerContentContainer.setMarginTop(padding.toInt())
    }
}
