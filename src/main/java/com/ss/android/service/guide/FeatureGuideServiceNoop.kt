/*
 * Implements FeatureGuideService with lifecycle hooks that do nothing, so the main activity and
 * the home flow can call it with no feature guide behind it. Both queries answer false, meaning
 * there is no pending home check and no popup suppression.
 */
package com.ss.android.service.guide

import androidx.activity.ComponentActivity
import androidx.annotation.Keep

@Keep
class FeatureGuideServiceNoop : FeatureGuideService {
    override fun onMainActivityCreated(activity: ComponentActivity, isRestored: Boolean) {
    }

    override fun onHomeTabSelected(activity: ComponentActivity, showHomeTab: Boolean) {
    }

    override fun onHomeVisibilityChanged(activity: ComponentActivity, isVisible: Boolean) {
    }

    override fun onHomePopTasksFinished(activity: ComponentActivity) {
    }

    override fun hasPendingHomeCheck(activity: ComponentActivity): Boolean {
        return false
    }

    override fun onHomeRouteReceived(activity: ComponentActivity, isHomeReused: Boolean) {
    }

    override fun onHomeEntryAbandoned(activity: ComponentActivity) {
    }

    override fun runHomeCheck(activity: ComponentActivity, onFinished: () -> Unit) {
        // Calls onFinished at once on the calling thread, so code that waits for the home check
        // continues instead of stalling.
        onFinished()
    }

    override fun prepareInstallState() {
    }

    override fun onFeatureUsed(featureKey: String) {
    }

    override fun onAppForegroundChanged(isForeground: Boolean) {
    }

    override fun shouldSuppressTiangongHomePopup(): Boolean {
        return false
    }
}
