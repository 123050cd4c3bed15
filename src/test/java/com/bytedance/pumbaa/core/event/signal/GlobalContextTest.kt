package com.bytedance.pumbaa.core.event.signal

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The process-wide context registers its pipeline fields on the first snapshot; the background
 * status reads the foreground monitor, which reports no background time while the app is in front.
 */
@RunWith(RobolectricTestRunner::class)
class GlobalContextTest {

    @Test
    fun firstSnapshotCarriesThePipelineFields() {
        val snapshot = GlobalContext.snapshot()

        assertEquals("5.10.0-rc.4-capcut", snapshot["sdk_version"]?.getValue())
        assertEquals("pns-null", snapshot["background_status"]?.getValue())
        assertEquals("pns-null", GlobalContext.query("pl_page_stack")?.getValue())
    }
}
