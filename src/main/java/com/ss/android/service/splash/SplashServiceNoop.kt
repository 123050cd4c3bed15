/*
 * Implements OnboardingService without state: marking finished is dropped, so the check always
 * reports not finished.
 */
package com.ss.android.service.splash

import androidx.annotation.Keep
import splash.OnboardingService

@Keep
class SplashServiceNoop : OnboardingService {
    override fun markOnboardingFinished() {
    }

    override fun checkHasFinishedOnboardingOnce(): Boolean {
        return false
    }
}
