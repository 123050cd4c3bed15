package com.ss.android.business.debug.service

import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.business.web.page.WebRequestHeaders
import com.ss.android.common.utility.TestBaseApplication
import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.service.debug.IDebugService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class DebugServiceImplTest {

    @Test
    fun theEnvLaneSetOnTheDebugServiceGoesIntoTheWebRequestHeaders() {
        // The service is made in this app, opening this app's store, not taken from an earlier one.
        ClaymoreServiceLoader.createdInstances.remove(IDebugService::class.java)
        val service = ClaymoreServiceLoader.loadFirst(IDebugService::class.java)
        assertTrue(service is DebugServiceImpl)
        HSharedPreferences("key_repo_name").put(true, "key_is_ppe")
        service.envHeader = "ppe_debug_lane"

        val headers = WebRequestHeaders.buildRequestHeaders("https://h5.web.example/page")
        assertEquals("ppe_debug_lane", headers["X-TT-ENV"])
        assertEquals("1", headers["x-use-ppe"])
    }
}
