/*
 * Turns a click on the status action into either a Pause or a Retry event for the reducer.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.View
import com.pribelor.business.concurrent_solving.contract.CyroTorPageStatus
import com.pribelor.business.concurrent_solving.contract.CymemexLaunchOrigin
import solving.ConcurrentSolvingEvent

internal class StatusActionClickListener(
    private val solvingView: CyroTorView,
    private val reduce: (ConcurrentSolvingEvent) -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val shouldPause =
            solvingView.state?.cymemexState?.launchContext?.origin == CymemexLaunchOrigin.DIRECT_TUTOR
        // Pause is sent only when the page is in ERROR and Cymemex was launched from DIRECT_TUTOR.
        // Any other combination, including a null state, sends Retry.
        val event = if (
            solvingView.state?.pageStatus == CyroTorPageStatus.ERROR &&
            shouldPause
        ) {
            ConcurrentSolvingEvent.Pause
        } else {
            ConcurrentSolvingEvent.Retry
        }
        reduce.invoke(event)
    }
}
