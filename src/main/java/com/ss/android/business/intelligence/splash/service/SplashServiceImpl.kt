/*
 * Holds an in-memory signal that onboarding finished. markOnboardingFinished raises it, and the
 * next checkHasFinishedOnboardingOnce returns true, logs, and lowers it. Only the first check
 * after each mark sees true; checks before any mark return false.
 */
package com.ss.android.business.intelligence.splash.service

import logging.Logger
import splash.OnboardingService

class SplashServiceImpl : OnboardingService {

    // One-shot flag: cleared again by the first check that sees it set.
    private var onboardingFinished = false

    override fun checkHasFinishedOnboardingOnce(): Boolean {
        return if (onboardingFinished) {
            Logger.instance.d(TAG, "User finished onboarding and entered Home page")
            onboardingFinished = false
            true
        } else {
            false
        }
    }

    override fun markOnboardingFinished() {
        onboardingFinished = true
        Logger.instance.i(TAG, "Onboarding carousel finished, flag set to true")
    }

    companion object {
        private const val TAG = "SplashServiceImpl"
    }
}
