package com.ss.android.service.guide

import androidx.activity.ComponentActivity

/**
 * The feature guide's hooks into the main screen and the app's foreground state.
 */
interface FeatureGuideService {
    fun onMainActivityCreated(activity: ComponentActivity, isRestored: Boolean)

    fun onHomeTabSelected(activity: ComponentActivity, showHomeTab: Boolean)

    fun onHomeVisibilityChanged(activity: ComponentActivity, isVisible: Boolean)

    fun onHomePopTasksFinished(activity: ComponentActivity)

    fun hasPendingHomeCheck(activity: ComponentActivity): Boolean

    fun onHomeRouteReceived(activity: ComponentActivity, isHomeReused: Boolean)

    fun onHomeEntryAbandoned(activity: ComponentActivity)

    /**
     * onFinished runs once the home check is over, so the home pop tasks can go on.
     */
    fun runHomeCheck(activity: ComponentActivity, onFinished: () -> Unit)

    fun prepareInstallState()

    fun onFeatureUsed(featureKey: String)

    fun onAppForegroundChanged(isForeground: Boolean)

    fun shouldSuppressTiangongHomePopup(): Boolean
}
