package com.ss.android.business.main

import app.settings.SettingsManager
import com.bytedance.privacy.dispatch.DispatchManager
import com.ss.android.business.flutter.splash.SplashSPUtil
import com.ss.android.business.guide.feature.FeatureGuideStore
import com.ss.android.business.init.letTheStartsCallsEnd
import com.ss.android.business.profile.TtpCloseLoginListener
import com.ss.android.business.profile.TtpStateObserver
import org.robolectric.android.controller.ActivityController

/** Closes a test's main screen and forgets what its start left for the process, for the next test. */
fun closeTheMainScreen(controller: ActivityController<MainActivity>?) {
    controller?.pause()?.stop()?.destroy()
    letTheStartsCallsEnd()
    FeatureGuideStore.firstHomeEnterTime = 0L
    // The profile tab's header listens to settings and the privacy dispatch for the process.
    SettingsManager.listeners.keys.removeIf { it is TtpCloseLoginListener }
    DispatchManager.dispatchObservers.removeIf { it is TtpStateObserver }
    SplashSPUtil.needShowAppPrivacyDialog = true
}
