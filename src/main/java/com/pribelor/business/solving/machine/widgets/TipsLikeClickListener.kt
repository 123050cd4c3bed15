/*
 * Handles taps on the tips heart button. It logs a like click carrying the same tips id as the
 * loading view's show event, gives haptic feedback, then runs the supplied action. The action is
 * what plays the animations.
 */
package com.pribelor.business.solving.machine.widgets

import android.view.View
import com.ss.commonbusiness.context.BaseActivity as TrackedActivity
import com.ss.android.ui_standard.performHaptic as clickFeedback
import com.ss.android.common.utility.extension.findActivity as getActivity
import com.pribelor.business.solving.machine.MachineSolvingActivity
import com.ss.commonbusiness.context.track.EventTracker

class TipsLikeClickListener(
    private val button: View,
    private val loadingView: SolvingLoadingView,
    private val action: () -> Unit
):
    View.OnClickListener {
    override fun onClick(view: View?) {
        EventTracker.logClickEvent(
            button.context.getActivity() as? TrackedActivity,
            params = mapOf(
                "item_type" to "tips_cards",
                "button_type" to "like",
                "question_id" to (button.context.getActivity() as? MachineSolvingActivity)?.questionId,
                "trace_id" to (button.context.getActivity() as? MachineSolvingActivity)?.machineTraceID,
                "tips_id" to loadingView.tips.cardID.toString()
            )
        )
        // Haptic feedback comes from the button itself, after logging and before the animations
        // start.
        button.clickFeedback()
        action()

    }
}
