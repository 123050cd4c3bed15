package com.ss.android.share

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.ss.android.common.utility.TestBaseApplication

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class ShareServiceImplTest {

    @Test
    fun savedRateShareConfigOfGroupV1HitsTheTest() {
        val service = ShareServiceImpl()
        // Entries other than rate_share_new_ui are not stored.
        service.saveABConfig(mapOf("other" to "x"))
        service.saveABConfig(mapOf("rate_share_new_ui" to """{"rate_share_new_ui":{"group_name":"v1"}}"""))
        assertTrue(service.hitABTest())
    }
}
