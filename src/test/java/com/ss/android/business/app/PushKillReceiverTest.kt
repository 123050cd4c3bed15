package com.ss.android.business.app

import android.os.Looper
import android.os.Process
import com.ss.android.business.flutter.splash.PrivacyServiceImpl
import com.ss.android.business.flutter.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess

/** Resetting the app (privacy consent withdrawn) ends the push process through its kill receiver and starts the splash again. */
@RunWith(RobolectricTestRunner::class)
class PushKillReceiverTest {
    @Test
    fun resetBroadcastEndsTheProcessAndTheSplashStartsAgain() {
        PrivacyServiceImpl().resetApp()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        val restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component?.className)
        assertTrue(restart.getBooleanExtra("extra.reboot", false))
    }
}
