package com.pribelor.business.fullpage.query

import com.ss.android.common.utility.extension.hide
import app.event3.GotoLiveTutorPageEvent
import spark.bridge.SparkServiceDelegate

/**
 * Opens the Live Tutor page for [effect], then closes the Spark popups of the
 * current activity and hides the result content view.
 */
private suspend fun PageSolveResultFragment.handleGotoLiveTutorPageEvent(
    effect: GotoLiveTutorPageEvent
) {
    startLiveTutorPage(effect)
    // Popups close only after startLiveTutorPage returns; a detached fragment skips this step.
    activity?.let { SparkServiceDelegate.closeAllSparkPopupInActivity(it) }
    (boundView as? PageSolveResultView)?.queryView?.contentView?.hide()
}
