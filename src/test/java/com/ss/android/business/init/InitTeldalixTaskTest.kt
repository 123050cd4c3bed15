package com.ss.android.business.init

import com.ss.android.business.EhiApplication
import com.ss.android.common.applog.TeaThread
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The table's init_teldalix_task: once the app has set up, its app log events reach Teldalix. */
@RunWith(RobolectricTestRunner::class)
class InitTeldalixTaskTest {
    @After
    fun endTheStartsCalls() = letTheStartsCallsEnd()

    @Test
    fun anAppLogEventIsHandedOnToTeldalix() {
        (RuntimeEnvironment.getApplication() as EhiApplication).setup()
        AppLogNewUtils.onEventV3("page_show", JSONObject().put("page", "home"))
        shadowOf(TeaThread.getInst().looper).idle()
        assertTrue(ShadowLog.getLogsForTag("Teldalix").any { it.msg == """event page_show {"page":"home"}""" })
    }
}
