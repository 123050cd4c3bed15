package com.ss.android.common_business.cross_platform.adapter

import com.bytedance.hybrid.spark.api.i0_2
import com.bytedance.hybrid.spark.page.SparkView
import com.bytedance.lynx.hybrid.LynxTemplateBundleCache
import com.bytedance.lynx.hybrid.v_2
import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod
import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType
import com.bytedance.sdk.xbridge.registry.core_api.BDXBridgeManager
import com.ss.android.business.EhiApplication
import com.ss.android.common_business.cross_platform.adapter.popup.EhiSparkPopupAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A page's bridge calls by name, as a Spark container and the app's start-up register the methods. */
@RunWith(RobolectricTestRunner::class)
class SparkBridgeRegistrationTest {
    private val answers = mutableListOf<Map<String, Any?>>()
    private val callback = object : IDLXBridgeMethod.Callback {
        override fun invoke(data: Map<String, Any?>) {
            answers += data
        }
    }

    @Test
    fun thePagesCallsReachItsAdaptersModulesAndTheAppsMethods() {
        val app = RuntimeEnvironment.getApplication() as EhiApplication
        app.setup()
        val context = SparkContextFactory.createSparkContextWithDefaults("pribelor://popup?url=https%3A%2F%2Fh%2Fp", false, "", null)
        val adapter = context.a(i0_2::class.java)!!.a.single() as EhiSparkPopupAdapter
        val container = SparkView(app, context).apply { l() }
        val handler = BDXBridgeManager.getBDXBridge(container.kitView!!.m()!!)!!.bridgeContext.defaultCallHandler

        handler.handle("core.disableGestureBack", emptyMap(), XBridgePlatformType.WEB, callback)
        assertTrue(adapter.gestureBackDisabled)
        assertEquals(1, answers.last()["code"])

        LynxTemplateBundleCache.d()["quiz"] = v_2()
        handler.handle("cleanPredecodeTemplates", mapOf("biz" to "quiz"), XBridgePlatformType.LYNX, callback)
        assertFalse("quiz" in LynxTemplateBundleCache.d())

        handler.handle("core.unknown", emptyMap(), XBridgePlatformType.WEB, callback)
        assertEquals(-2, answers.last()["code"])
    }
}
