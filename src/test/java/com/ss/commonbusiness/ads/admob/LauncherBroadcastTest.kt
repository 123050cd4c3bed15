package com.ss.commonbusiness.ads.admob

import android.content.Intent
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.ss.android.business.EhiApplication
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The launcher receiver, as the splash ad manager registers it once an app-open placement exists. */
@RunWith(RobolectricTestRunner::class)
class LauncherBroadcastTest {
    @After
    fun endTheStartsCalls() = com.ss.android.business.init.letTheStartsCallsEnd()


    private fun splashAdAsked() = ShadowLog.getLogsForTag("ad_engine").any { it.msg.startsWith("showedAd") }

    @Test
    fun onlyAReturnFromTheLauncherAsksForTheSplashAd() {
        val app = RuntimeEnvironment.getApplication() as EhiApplication
        app.setup()
        Robolectric.buildActivity(AppCompatActivity::class.java).apply {
            get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        }.setup()
        SplashAdManager.register()
        repeat(2) { SplashAdManager.onMoveToForeground() }
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        shadowOf(Looper.getMainLooper()).idle()
        SplashAdManager.onMoveToForeground()
        assertFalse(splashAdAsked())

        app.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        shadowOf(Looper.getMainLooper()).idle()
        SplashAdManager.onMoveToForeground()
        assertTrue(splashAdAsked())
    }
}
