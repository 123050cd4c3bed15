/*
 * Resets every age-gate value stored in SplashSPUtil to its starting state. For example, it
 * re-enables the one-time age dialog and sets the remembered age to 10.
 */
package com.ss.android.business.intelligence.agegate

import androidx.annotation.Keep
import com.ss.android.business.flutter.splash.SplashSPUtil
import com.ss.android.common.applog.TeaAgent
import com.ss.android.infrastructure.utils.FeedItemIds

@Keep
class AgeGateServiceImpl {

    fun clearSPCache() {
        SplashSPUtil.needSetAge = SplashSPUtil.needSetAgeDefault
        SplashSPUtil.skipAgePage = false
        SplashSPUtil.requestAgeState = 0
        SplashSPUtil.showAgeSelectDialog = true
        SplashSPUtil.allowUseApp = true
        SplashSPUtil.ageDisCount = 2
        SplashSPUtil.forbidType = 0
        // True only when the server device id is absent from FeedItemIds.itemIds.
        SplashSPUtil.skipAgePageIfDidList = !FeedItemIds.itemIds.contains(TeaAgent.getServerDeviceId())
        SplashSPUtil.lastSelectAge = 10
    }
}
