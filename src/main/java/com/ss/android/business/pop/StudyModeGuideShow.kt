/*
 * Records the study mode guide's first show time, then shows the guide. OpenLiveTutorTab is the
 * done handler and HideStudyModeGuidePop is the dismissal handler.
 */
package com.ss.android.business.pop

import com.ss.android.business.guide.study_mode.StudyModeGuideHost
import com.ss.android.business.guide.study_mode.StudyModeGuidePrefs
import com.ss.commonbusiness.context.BaseActivity

class StudyModeGuideShow(private val activity: BaseActivity) : () -> Unit {

    override fun invoke() {
        val now = System.currentTimeMillis()
        // Only the first show time is kept: once a positive time is stored, later calls leave it
        // unchanged.
        if (StudyModeGuidePrefs.storedGuideShowTimeMs <= 0L) {
            StudyModeGuidePrefs.storedGuideShowTimeMs = now
        }
        StudyModeGuideHost.show(
            activity = activity,
            onDone = OpenLiveTutorTab(activity = activity),
            onDismissed = HideStudyModeGuidePop
        )
    }
}
