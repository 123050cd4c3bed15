package com.ss.android.business.init

import com.bytedance.lego.init.InitScheduler
import com.bytedance.privacy.dispatch.DispatchManager
import com.ss.android.business.EhiApplication
import initializer.AppInitializer
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The WebView start-up task, as the app runs it once the privacy terms are agreed. */
@RunWith(RobolectricTestRunner::class)
class InitWebViewTaskTest {
    @After
    fun endTheStartsCalls() = letTheStartsCallsEnd()


    @Test
    fun theWebSdkIsSetUpAndTheDispatchStateIsWatched() {
        val app = RuntimeEnvironment.getApplication() as EhiApplication
        // Observers of apps started by earlier tests stay in the static list: count the new one.
        fun watchers() = DispatchManager.dispatchObservers.count { it.javaClass.name.contains("InitWebViewTask") }
        // Tasks run by this app's own start, when consent was left given, are pending again.
        InitScheduler.initTasks()
        val before = watchers()
        app.setup()
        assertTrue("init_webview_hook_task" in InitScheduler.getFinishedTasks())
        // The task does its work on a background coroutine.
        val deadline = System.currentTimeMillis() + 10_000
        while ((watchers() == before || AppInitializer.context !== app) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertTrue(watchers() > before)
        assertSame(app, AppInitializer.context)
    }
}
