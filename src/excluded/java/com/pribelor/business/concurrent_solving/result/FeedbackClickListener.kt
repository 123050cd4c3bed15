/*
 * Click handler for a feedback target on a result card. It does nothing once the answer's feedback
 * is HELPFUL; otherwise it records the target as selected, gives haptic feedback and reports the
 * target with true.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.HapticFeedbackConstants
import android.view.View
import com.pribelor.business.concurrent_solving.contract.CymemexFeedbackState
import com.pribelor.business.concurrent_solving.model.CyroTorUiState
import app.cyrotor.action.CymemexAnswerTarget

internal class FeedbackClickListener(
    private val presentation: CyroTorUiState.CyroTorAnswerState,
    private val owner: CymemexResultCard,
    private val target: CymemexAnswerTarget
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (presentation.feedbackState == CymemexFeedbackState.HELPFUL) return
        owner.selectedFeedback = target
        owner.binding.feedbackView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        owner.onFeedbackClick.invoke(target, true)
    }
}
