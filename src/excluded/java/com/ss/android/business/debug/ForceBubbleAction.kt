/*
 * Marks the free-trial bubble, guide, tip, dialog and banner as not shown. It also sets the
 * community approve-first-show-dialog flag to true and the community-guide-shown flag to false.
 */
package com.ss.android.business.debug

import com.ss.android.business.community.settings.CommunitySp
import shared.core.trial.settings.UserTrailSettings

object ForceBubbleAction : () -> Unit {
    override fun invoke() {
        UserTrailSettings.FreeTrialStore.setTrialBubbleShown(false)
        UserTrailSettings.FreeTrialStore.setTrialGuideShown(false)
        UserTrailSettings.FreeTrialStore.setTrialTipShown(false)
        UserTrailSettings.FreeTrialStore.setTrialDialogShown(false)
        UserTrailSettings.FreeTrialStore.setTrialBannerShown(false)

        CommunitySp.isApproveFirstShowDialog = true
        CommunitySp.hasShowCommunityGuide = false
    }
}
