/*
 * Dismissal handler that asks Flutter to hide the "study_mode_guide" home pop.
 */
package com.ss.android.business.pop

import flutter.service.FlutterServiceDelegate

object HideStudyModeGuidePop : () -> Unit {

    override fun invoke() {
        FlutterServiceDelegate.hideHomePop("study_mode_guide")
    }
}
