/*
 * Decides whether to show a free-trial guide popup before a tutoring question starts. It limits
 * how often the popup appears using a show count and last-show time stored in LiveTutorSPManager,
 * checked against limits from IAppSettings. When the popup is allowed, it records the show first,
 * then builds the popup URL and JSON payload and suspends until the popup returns a result.
 */
package com.pribelor.business.ppl.livetutor.view

import android.net.Uri
import com.base.core.lynx.popup.LynxPopupHelper
import com.base.core.lynx.popup.PopupResult
import com.base.core.storage.sp.LiveTutorSPManager
import com.common.kit.ext.toJson
import com.infra.service.locator.core.ServiceLocator
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.service.lynx.LynxWidgetDelegate
import com.ss.android.service.lynx.bean.LynxData

object LiveTutorNewUserGuide {
    // Returns true without a popup once the show limit is reached or the interval has not passed yet;
    // otherwise shows the free trial guide popup and returns whether it reported success.
    suspend fun freeTrailGuideOrStart(questionId: String, from: String): Boolean {
        val manager = LiveTutorSPManager
        if (manager.freeTrialGuideShowCount < ServiceLocator.getService(IAppSettings::class.java).liveTutorSettings().freeTrialGuideMaxCount) {
            // The interval is in seconds, so it is multiplied by 1000L to get milliseconds; for
            // example, 60 becomes 60000 ms. The comparison is strict, so an elapsed time of
            // exactly the interval does not show the popup.
            if (System.currentTimeMillis() - manager.freeTrialGuideLastShowTime > ServiceLocator.getService(IAppSettings::class.java).liveTutorSettings().freeTrialGuideIntervalSeconds * 1000L) {
                val curTime = System.currentTimeMillis()
                // The time and count are saved before the popup opens, so a popup that fails or
                // returns false still counts toward the limit.
                manager.freeTrialGuideLastShowTime = curTime
                manager.freeTrialGuideShowCount = manager.freeTrialGuideShowCount + 1
                val url = LynxWidgetDelegate.getLynxUrl(ServiceLocator.getService(IAppSettings::class.java).lynxSettings().freeTrialGuideUrl)
                val data = toJson(LynxData(mapOf("from_source" to from), mapOf("question_id" to questionId)))
                // This local shadows the earlier manager and refers to LynxPopupHelper.
                val manager = LynxPopupHelper
                // A null popup result gives false.
                return (manager.openPopupWithResult(Uri.parse(manager.getLynxPopUrl(url)).buildUpon().appendQueryParameter("hide_loading", "1").toString(), data) as PopupResult?)?.success ?: false
            }
        }
        return true
    }
}
