package com.ss.android.business.init

import android.app.Activity
import com.bytedance.lego.init.InitScheduler
import com.ss.android.business.EhiApplication
import com.ss.android.business.flutter.splash.SplashActivity
import com.ss.android.common.applog.TeaThread
import com.welsato.common.track.CommonEventTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The app log's activity tracking, as the app's start-up registers it. */
@RunWith(RobolectricTestRunner::class)
class InitApplogTaskTest {

    @Before
    fun startTheApp() {
        (RuntimeEnvironment.getApplication() as EhiApplication).setup()
        assertTrue("init_applog_task" in InitScheduler.getFinishedTasks())
    }

    @After
    fun endTheStartsCalls() {
        letTheStartsCallsEnd()
        forgetTheStartsPages()
    }

    private fun states() = ShadowLog.getLogsForTag("AppLogTracker").map { it.msg.substringBefore(':') }

    private fun sentEvents(): List<String> {
        shadowOf(TeaThread.getInst().looper).idle()
        return ShadowLog.getLogsForTag("AppLog").map { it.msg }
    }

    @Test
    fun anActivityShownAndLeftReportsTheMovesToAndFromTheBackgroundAndItsPageSession() {
        Robolectric.buildActivity(Activity::class.java).setup().pause().stop()

        assertEquals(listOf("onActivityCreated", "onFromBack", "onActivityResumed", "onActivityPaused", "onToBack"), states())
        assertTrue(sentEvents().any { it.startsWith("page android.app.Activity duration ") })
    }

    @Test
    fun theSplashScreenComingToTheFrontSendsNoPermissionSnapshot() {
        Robolectric.buildActivity(SplashActivity::class.java).create().start().stop()
        assertTrue(sentEvents().none { it.startsWith("onEventV3 auth_status") })

        Robolectric.buildActivity(Activity::class.java).create().start()
        assertTrue(sentEvents().any { it.startsWith("onEventV3 auth_status") && "\"is_camera\":\"0\"" in it })
        assertEquals(listOf("onFromBack", "onToBack", "onFromBack"), states().filter { it.startsWith("onFromBack") || it.startsWith("onToBack") })
    }

    @Test
    fun aTrackedEventCarriesTheSharedFieldsTheAppsSenderAdds() {
        CommonEventTracker.logClickButton(page = "home", buttonType = "ask")

        val event = sentEvents().single { it.startsWith("onEventV3 click_button") }
        // The default sender adds only the server time; these come from the app's sender.
        listOf("\"subscribe_type\":", "\"language\":", "\"is_background\":", "\"from_web\":0")
            .forEach { assertTrue(event, it in event) }
    }
}
