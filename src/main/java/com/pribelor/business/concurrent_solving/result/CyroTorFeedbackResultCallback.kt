/*
 * Turns a feedback screen's activity result into a SolvingEvent for the fragment's view model.
 * Nothing is sent unless the result is RESULT_OK and the intent carries non-blank question,
 * solution and answer ids along with an explicit feedback type.
 */
package com.pribelor.business.concurrent_solving.result

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.cyrotor.action.CyroTorFeedbackUpdate
import app.cyrotor.action.SolvingEvent

internal class CyroTorFeedbackResultCallback(
    private val fragment: CyroTorFragment
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
        val feedbackUpdate = CyroTorFeedbackUpdate(
            questionId = data.getStringExtra("concurrent_solving_feedback_question_id")
                ?.takeIf { it.isNotBlank() }
                ?: return,
            solutionId = data.getStringExtra("concurrent_solving_feedback_solution_id")
                ?.takeIf { it.isNotBlank() }
                ?: return,
            answerId = data.getStringExtra("concurrent_solving_feedback_answer_id")
                ?.takeIf { it.isNotBlank() }
                ?: return,
            feedbackType = data.takeIf { it.hasExtra("concurrent_solving_feedback_type") }
                ?.getIntExtra("concurrent_solving_feedback_type", 0)
                ?: return
        )
        // If the fragment has no view model, the update is dropped.
        fragment.viewModel?.handleAction(
            SolvingEvent.ProDetailFeedbackSynchronized(feedbackUpdate)
        )
    }
}
