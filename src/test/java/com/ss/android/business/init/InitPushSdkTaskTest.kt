package com.ss.android.business.init

import com.bytedance.lego.init.InitScheduler
import com.ss.android.business.EhiApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** The table's init_push_task, run by the scheduler while the application attaches. */
@RunWith(RobolectricTestRunner::class)
class InitPushSdkTaskTest {
    @Test
    fun attachingTheAppStartsThePushService() {
        assertTrue(RuntimeEnvironment.getApplication() is EhiApplication)
        assertTrue("init_push_task" in InitScheduler.getFinishedTasks())
        assertTrue(ShadowLog.getLogsForTag("PushServiceImpl").any { it.msg == "initPush" })
    }
}
