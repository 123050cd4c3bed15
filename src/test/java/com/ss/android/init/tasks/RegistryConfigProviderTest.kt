package com.ss.android.init.tasks

import android.webkit.WebView
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.page.SparkView
import com.ss.android.business.EhiApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The bridge registry that the Lynx start-up task hands the hybrid kit, as a container's page calls it. */
@RunWith(RobolectricTestRunner::class)
class RegistryConfigProviderTest {
    @After
    fun endTheStartsCalls() = com.ss.android.business.init.letTheStartsCallsEnd()


    @Test
    fun aContainersPageCallsTheCommonBridgeMethods() {
        val app = RuntimeEnvironment.getApplication() as EhiApplication
        app.setup()
        val page = SparkView(app, SparkContext().apply { t = "https://h/p" }).apply { l() }.kitView!!.m() as WebView
        val bridge = shadowOf(page).getJavascriptInterface("JS2NativeBridge")
        bridge.javaClass.getMethod("_invokeMethod", String::class.java).apply { isAccessible = true }
            .invoke(bridge, """{"func":"core.checkMethodsExist","params":{"methods":["fetch","no.such"]},"__callback_id":"7"}""")
        ShadowLooper.idleMainLooper()
        val js = shadowOf(page).lastEvaluatedJavascript
        assertTrue(js, "\"result\":[\"fetch\"]" in js && "\"status\":1" in js)
    }
}
