/*
 * Packs an activity, a page name and a live tutor status response into a no-argument function
 * object, so the model selection popup can be launched later with those values.
 */
package com.pribelor.business.ppl

import android.app.Activity
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR
import livetutor.LiveTutorManager

internal class LaunchModelSelectionPopup(
    private val activity: Activity,
    private val pageName: String,
    private val data: PB_AI_LIVE_TUTOR.GetLiveTutorStatusResp
) : () -> Unit {

    override fun invoke() {
        LiveTutorManager.launchLiveTutorModelSelectionPopup(
            activity,
            pageName,
            data
        )
    }
}
