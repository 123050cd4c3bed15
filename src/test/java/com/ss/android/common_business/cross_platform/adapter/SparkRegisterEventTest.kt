package com.ss.android.common_business.cross_platform.adapter

import android.webkit.WebView
import com.bytedance.hybrid.spark.api.i0_2
import com.bytedance.hybrid.spark.page.SparkView
import com.ss.android.business.EhiApplication
import com.ss.android.business.web.wrapper.WebConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A Spark page's app.registerEvent: each load starts the page's event list anew (PageListResetTask). */
@RunWith(RobolectricTestRunner::class)
class SparkRegisterEventTest {
    @After
    fun endTheStartsCalls() = com.ss.android.business.init.letTheStartsCallsEnd()

    @Test
    fun thePageRegistersItsEventsForTheCurrentLoad() {
        val app = RuntimeEnvironment.getApplication() as EhiApplication
        app.setup()
        val context = SparkContextFactory.createSparkContextWithDefaults("pribelor://popup?url=https%3A%2F%2Fh%2Fp", false, "", null)
        val adapter = context.a(i0_2::class.java)!!.a.single() as EhiSparkCommonAdapter
        val spark = SparkView(app, context).apply { l() }
        val page = spark.kitView!!.m() as WebView
        val bridge = shadowOf(page).getJavascriptInterface("JS2NativeBridge")
        bridge.javaClass.getMethod("_invokeMethod", String::class.java).apply { isAccessible = true }
            .invoke(bridge, """{"func":"app.registerEvent","params":{"key":"evt"},"__callback_id":"1"}""")
        ShadowLooper.idleMainLooper()
        try {
            assertEquals(listOf("evt"), WebConfig.eventsByPage[adapter.pageKey])
            spark.l()
            assertEquals(emptyList<String>(), WebConfig.eventsByPage[adapter.pageKey])
        } finally {
            WebConfig.registeredWebviewKeys.remove(adapter.pageKey)
        }
    }
}
