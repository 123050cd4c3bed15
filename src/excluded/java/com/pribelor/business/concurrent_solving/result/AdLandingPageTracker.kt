/*
 * Reports a rewarded ad's landing page to analytics and passes the ad's outcome to the solving
 * view model, tagged with the action's generationId. onStart records the start time and logs a
 * page_show event. onPause logs how long the page stayed open and whether onResume marked the ad
 * as earned, then clears the start time and sends a closed event. onResume sends an earned event
 * and onError sends a failed event. Each view model call is skipped when the fragment has no view
 * model.
 */
package com.pribelor.business.concurrent_solving.result

import app.callbacks2.TaskCallback
import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.logEvent
import app.cyrotor.action.CyroTorAction
import app.cyrotor.action.SolvingEvent

internal class AdLandingPageTracker(
    private val question: CyroTorAction.ShowRewardedAd,
    private val fragment: CyroTorFragment
) : TaskCallback {
    /**
     * Zero means no visit is open, so onPause then reports a duration of 0.
     */
    private var startTime: Long = 0
    /**
     * Only onResume sets this and onStart clears it, so the stay-time event shows whether the
     * reward was earned during this visit.
     */
    private var isFinished: Boolean = false

    override fun onStart() {
        startTime = System.currentTimeMillis()
        isFinished = false
        val params = LogParams().apply {
            put("page", "ad_landing_page")
            put("from_page", "thread_solving_page")
            put("question_id", question.target.id)
        }
        logEvent("page_show", params, true)
    }

    override fun onPause() {
        val currentTime = System.currentTimeMillis()
        val duration = startTime.takeIf { it > 0 }?.let { (currentTime - it) } ?: 0L
        val params = LogParams().apply {
            put("page", "ad_landing_page")
            put("from_page", "thread_solving_page")
            put("question_id", question.target.id)
            put("duration", duration)
            put("is_finish", isFinished)
        }
        logEvent("page_stay_time", params, true)
        // Clearing the start time makes a second onPause report a duration of 0 instead of
        // counting the same visit twice.
        startTime = 0
        (fragment.viewModel as CyroTorViewModel?)?.handleAction(
            SolvingEvent.RewardedAdClosed(question.generationId)
        )
    }

    override fun onResume() {
        isFinished = true
        (fragment.viewModel as CyroTorViewModel?)?.handleAction(
            SolvingEvent.RewardedAdEarned(question.generationId)
        )
    }

    override fun onFinish() {}

    override fun onCancel() {}

    override fun onError(errorCode: Int, errorMessage: String) {
        (fragment.viewModel as CyroTorViewModel?)?.handleAction(
            SolvingEvent.RewardedAdFailed(errorCode, question.generationId, errorMessage)
        )
    }
}
