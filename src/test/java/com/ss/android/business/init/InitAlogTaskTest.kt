package com.ss.android.business.init

import alogconfig.AlogConfig
import com.ss.android.agilelogger.ALog
import com.ss.android.business.EhiApplication
import java.io.File
import loginit.LogInitState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The table's init_alog_task, run by the scheduler when the app sets up. */
@RunWith(RobolectricTestRunner::class)
class InitAlogTaskTest {
    @After
    fun reset() {
        letTheStartsCallsEnd()
        ALog.sConfig.logDirPath = null
        AlogConfig.isInitialized = false
        LogInitState.initialized = false
    }

    @Test
    fun setUpPointsTheLogAtItsDirectoryAndMarksItReady() {
        val app = RuntimeEnvironment.getApplication() as EhiApplication
        app.setup()
        assertEquals(File(app.filesDir, "alog").path, ALog.sConfig.logDirPath)
        assertTrue(AlogConfig.isInitialized && LogInitState.initialized)
    }
}
