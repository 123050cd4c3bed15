package com.ss.android.common_business.cross_platform.adapter

import android.webkit.WebView
import com.bytedance.hybrid.spark.api.i0_2
import com.bytedance.hybrid.spark.page.SparkView
import com.bytedance.lynx.hybrid.LynxTemplateBundleCache
import com.bytedance.lynx.hybrid.v_2
import com.ss.android.business.EhiApplication
import com.ss.android.common_business.cross_platform.adapter.popup.EhiSparkPopupAdapter
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A page's bridge calls by name, as a Spark container and the app's start-up register the methods. */
@RunWith(RobolectricTestRunner::class)
class SparkBridgeRegistrationTest {
    @After
    fun endTheStartsCalls() = com.ss.android.business.init.letTheStartsCallsEnd()


    @Test
    fun thePagesCallsReachItsAdaptersModulesAndTheAppsMethods() {
        val app = RuntimeEnvironment.getApplication() as EhiApplication
        app.setup()
        val context = SparkContextFactory.createSparkContextWithDefaults("pribelor://popup?url=https%3A%2F%2Fh%2Fp", false, "", null)
        val adapter = context.a(i0_2::class.java)!!.a.single() as EhiSparkPopupAdapter
        val page = SparkView(app, context).apply { l() }.kitView!!.m() as WebView
        val bridge = shadowOf(page).getJavascriptInterface("JS2NativeBridge")
        val invoke = bridge.javaClass.getMethod("_invokeMethod", String::class.java).apply { isAccessible = true }
        fun call(func: String, params: String) {
            invoke.invoke(bridge, """{"func":"$func","params":$params,"__callback_id":"7"}""")
            ShadowLooper.idleMainLooper()
        }

        call("core.disableGestureBack", "{}")
        assertTrue(adapter.gestureBackDisabled)
        assertTrue(shadowOf(page).lastEvaluatedJavascript, "\"code\":1" in shadowOf(page).lastEvaluatedJavascript)

        // The page's common methods (EhiSparkCommonSingleJsb) come with the adapter's own.
        call("app.notifyPageReady", "{}")
        assertTrue(adapter.hasLynxPageLoaded)

        LynxTemplateBundleCache.d()["quiz"] = v_2()
        call("cleanPredecodeTemplates", """{"biz":"quiz"}""")
        assertFalse("quiz" in LynxTemplateBundleCache.d())

        call("getPrefetchResult", "{}")
        assertFalse("\"code\":-2" in shadowOf(page).lastEvaluatedJavascript)

        call("core.unknown", "{}")
        assertTrue("\"code\":-2" in shadowOf(page).lastEvaluatedJavascript)
    }

    /** app.sseStart refuses a stream with no request id; app.sseAbort answers whether a stream of that id was running. */
    @Test
    fun aPageStreamNeedsARequestIdAndAbortsOnlyARunningOne() {
        val app = RuntimeEnvironment.getApplication() as EhiApplication
        app.setup()
        val context = SparkContextFactory.createSparkContextWithDefaults("pribelor://popup?url=https%3A%2F%2Fh%2Fp", false, "", null)
        val page = SparkView(app, context).apply { l() }.kitView!!.m() as WebView
        val bridge = shadowOf(page).getJavascriptInterface("JS2NativeBridge")
        val invoke = bridge.javaClass.getMethod("_invokeMethod", String::class.java).apply { isAccessible = true }
        fun call(func: String, params: String): String {
            invoke.invoke(bridge, """{"func":"$func","params":$params,"__callback_id":"7"}""")
            ShadowLooper.idleMainLooper()
            return shadowOf(page).lastEvaluatedJavascript
        }

        assertTrue("\"code\":-3" in call("app.sseStart", """{"url":"/ehi/stream","requestId":" "}"""))
        assertTrue("\"aborted\":false" in call("app.sseAbort", """{"requestId":"r1"}"""))
    }
}
