package com.ss.android.lynx_core.bridge.share

import app.common.HybridKitView
import com.ss.android.service.lynx.LynxContextProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LynxShareDataJSBAdapterTest {

    private val events = mutableListOf<Pair<String, String>>()
    private var kitView: HybridKitView? = object : HybridKitView {
        override fun sendEvent(eventName: String, data: JSONObject?) {
            events += eventName to data.toString()
        }
        override fun updateGlobalProps(props: Map<String, Any>) {}
    }
    private val adapter = LynxShareDataJSBAdapter(null, object : LynxContextProvider {
        override fun getLynxContext(): HybridKitView? = kitView
    })

    @Test
    fun eachShareDataMethodGetsABridgeInfoWithItsHandler() {
        val infos = adapter.getBridgeInfos()
        assertEquals(listOf("app.registerLynxEvent", "app.unregisterLynxEvent"), infos.map { it.name })
        assertTrue(infos.all { it.jsbAdapter is LynxShareDataJSBAdapter.Handler })
    }

    @Test
    fun updatedDataReachesThePageAsRefreshEventAndIsDroppedWithoutKitView() {
        adapter.updateData(mapOf("level" to "gold"))
        assertEquals(listOf("app.notifyPageRefresh" to """{"level":"gold"}"""), events)

        kitView = null
        adapter.updateData(mapOf("level" to "silver"))
        assertEquals(1, events.size)
    }

    @Test
    fun dataNamesAreReadFromRequestListAndBadJsonGivesNull() {
        assertEquals(listOf("coins", "vip"), LynxShareDataJSBAdapter.getDataNames("""{"requestList":["coins","vip"]}"""))
        assertNull(LynxShareDataJSBAdapter.getDataNames("not json"))
    }
}
