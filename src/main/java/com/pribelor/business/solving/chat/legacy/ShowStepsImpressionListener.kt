package com.pribelor.business.solving.chat.legacy

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Logs the step view's show-steps impression once its button is laid out on screen, then stops
 * listening.
 */
class ShowStepsImpressionListener(
    private val stepView: ChatAnswerDetailStepView,
    private val button: View,
    private val questionId: Long
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (!button.isShown || !button.getGlobalVisibleRect(Rect())) return
        button.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (!stepView.showStepImpressed) {
            stepView.logShowStepsImpression(questionId)
        }
    }
}
