package com.ss.android.business.init

import app.crash2.ForegroundServiceCrashHandler
import com.bytedance.crash.Npth
import com.bytedance.lego.init.InitScheduler
import com.bytedance.platform.godzilla.Godzilla
import com.ss.android.business.EhiApplication
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The crash SDKs' start-up task, as the app runs it once the privacy terms are agreed. */
@RunWith(RobolectricTestRunner::class)
class InitNpthTaskTest {
    @After
    fun endTheStartsCalls() = letTheStartsCallsEnd()


    private class RemoteServiceException(message: String) : RuntimeException(message)

    @Test
    fun theAppsCrashHandlersAreHandedToTheCrashProtectionAndTakeOnlyTheirCrash() {
        (RuntimeEnvironment.getApplication() as EhiApplication).setup()

        assertTrue("init_npth_task" in InitScheduler.getFinishedTasks())
        assertTrue(Npth.isInit())
        val protection = Godzilla.instance
        assertTrue(protection.parts.any { it is ForegroundServiceCrashHandler })
        val thread = Thread.currentThread()
        assertTrue(protection.takenByHandler(thread, RemoteServiceException(
            "Context.startForegroundService() did not then call Service.startForeground(): GWsForegroundService")))
        assertFalse(protection.takenByHandler(thread, IllegalStateException("GWsForegroundService")))
    }
}
