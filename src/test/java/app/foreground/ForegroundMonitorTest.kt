package app.foreground

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.Process
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.AppLifecycle
import com.bytedance.helios.common.utils.HandlerExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ForegroundMonitorTest {

    @Test
    fun activitiesMoveTheAppToTheBackgroundAndTheStateFileKeepsSince() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A live pid, as on a device: the state file's owner is checked under /proc.
        ShadowProcess.setPid(ProcessHandle.current().pid().toInt())
        val seen = mutableListOf<String>()
        val listener = object : AppLifecycle.LifecycleListener {
            override fun onAppBackground() { seen += "app-background" }
            override fun onAppForeground() { seen += "app-foreground" }
            override fun onProcessBackground() { seen += "process-background" }
            override fun onProcessForeground() { seen += "process-foreground" }
        }
        AppLifecycle.listeners += listener
        // A fresh process: no activity started yet.
        AppLifecycle.startedCount = 0
        ForegroundMonitor.initialize(app, HandlerExecutor(Handler(Looper.getMainLooper())))
        shadowOf(Looper.getMainLooper()).idle()
        // initialize runs once per process: a later test's application gets the same callbacks.
        app.unregisterActivityLifecycleCallbacks(ForegroundMonitor.lifecycleCallbacks)
        app.registerActivityLifecycleCallbacks(ForegroundMonitor.lifecycleCallbacks)
        // Started in the background, as by a service.
        ForegroundStateFile.writeState(false)

        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        assertFalse(AppLifecycle.isBackground(0L))
        activity.pause().stop()
        // The system ranks the process as cached from now on.
        val processInfo = ActivityManager.RunningAppProcessInfo(app.packageName, Process.myPid(), null)
        processInfo.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(processInfo))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        AppLifecycle.listeners -= listener

        assertEquals(listOf("process-foreground", "app-foreground", "process-background", "app-background"), seen)
        assertFalse(ForegroundStateFile.readState().foreground)
        assertTrue(ForegroundMonitor.backgroundDuration() >= 6000)
        assertTrue(AppLifecycle.isBackground(5000))
        assertFalse(AppLifecycle.isBackground(60_000))
        assertTrue(AppLifecycle.getLifecycleInfo(10_000).endsWith("Activity:pause,Activity:stop"))
    }

    @Test
    fun aBackgroundWriteLeavesTheRecordOfAnotherLiveProcessAlone() {
        ForegroundStateFile.application = ApplicationProvider.getApplicationContext()
        ForegroundStateFile.openStateFile()
        ShadowProcess.setPid(1)
        ForegroundStateFile.writeState(true)

        ShadowProcess.setPid(ProcessHandle.current().pid().toInt())
        ForegroundStateFile.writeState(false)

        val state = ForegroundStateFile.readState()
        assertEquals(1, state.pid)
        assertTrue(state.foreground)
    }
}
