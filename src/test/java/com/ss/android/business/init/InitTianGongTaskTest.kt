package com.ss.android.business.init

import com.ss.android.business.EhiApplication
import com.ss.android.business.tiangong.TianGong
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The table's init_tiangong_task: once the app has set up, TianGong is ready for the pages' fetches. */
@RunWith(RobolectricTestRunner::class)
class InitTianGongTaskTest {
    @After
    fun endTheStartsCalls() = letTheStartsCallsEnd()

    @Test
    fun setUpMakesTianGongReady() {
        (RuntimeEnvironment.getApplication() as EhiApplication).setup()
        assertTrue(TianGong.getInstance().isReady)
    }

    @Test
    fun aWaiterForAReadyTianGongGoesOnAtOnce() {
        (RuntimeEnvironment.getApplication() as EhiApplication).setup()
        assertEquals(true, runBlocking { withTimeoutOrNull(1_000L) { TianGong.getInstance().awaitReady() } })
    }
}
