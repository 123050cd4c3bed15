/*
 * Permission result callback: records the grant on the view model, then starts the connection
 * whether or not permission was granted.
 */
package com.pribelor.business.ppl.livetutor

import h.p.a.o_2
import logging.AppLogger

class LiveTutorFragmentPermissionCallback(
    private val fragment: LiveTutorFragment,
    private val activity: o_2
) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {
        AppLogger.i("LiveTutorFragment", "permissionGranted:$granted")
        // Set before connect, so the view model already holds the new value when connect starts.
        fragment.viewModel.permissionGranted = granted
        fragment.viewModel.connect(
            activity,
            fragment.pageData?.questionId, fragment.pageData?.solutionId, fragment.hasLiveTutorList(),
            fragment.pageData?.sessionId ?: ""
        )
    }

}
