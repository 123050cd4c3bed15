package com.ss.android.business.init

import com.ss.android.business.EhiApplication
import com.ss.android.business.tiangong.TianGong
import org.junit.After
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
}
