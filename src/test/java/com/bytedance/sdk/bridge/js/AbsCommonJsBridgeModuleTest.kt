package com.bytedance.sdk.bridge.js

import android.app.Activity
import android.webkit.WebView
import com.bytedance.sdk.bridge.model.IBridgeContext
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AbsCommonJsBridgeModuleTest {
    private class PageModule : AbsCommonJsBridgeModule() {
        val calls = mutableListOf<String>()
        var title: String? = null
        var allParams: JSONObject? = null
        var visibleContext: IBridgeContext? = null

        override fun close() { calls += "close" }
        override fun setTitle(title: String, totalParams: JSONObject?) {
            calls += "setTitle"
            this.title = title
            allParams = totalParams
        }
        override fun setSwipeEnabled() { calls += "setSwipeEnabled" }
        override fun setSwipeDisabled() { calls += "setSwipeDisabled" }
        override fun onPageVisible(bridgeContext: IBridgeContext) {
            calls += "onPageVisible"
            visibleContext = bridgeContext
        }
        override fun onPageInvisible(bridgeContext: IBridgeContext) { calls += "onPageInvisible" }
    }

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val webView = WebView(activity)
    private val module = PageModule()

    private fun call(func: String, params: String = "{}") {
        val bridge = shadowOf(webView).getJavascriptInterface("JS2NativeBridge")
        bridge.javaClass.getMethod("_invokeMethod", String::class.java).apply { isAccessible = true }
            .invoke(bridge, """{"func":"$func","params":$params,"__callback_id":"1"}""")
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun pageCallsReachTheModuleByName() {
        JsBridgeManager.registerJsBridgeWithWebView(module, webView)
        JsBridgeManager.delegateJavaScriptInterface(webView, null)

        call("setTitle", """{"title":"Lesson 3","color":"red"}""")
        assertEquals("Lesson 3", module.title)
        assertEquals("red", module.allParams!!.getString("color"))

        call("onPageVisible")
        assertSame(activity, module.visibleContext!!.activity)
        assertSame(webView, module.visibleContext!!.webView)

        listOf("setSwipeEnabled", "setSwipeDisabled", "onPageInvisible", "close").forEach { call(it) }
        assertEquals(
            listOf("setTitle", "onPageVisible", "setSwipeEnabled", "setSwipeDisabled", "onPageInvisible", "close"),
            module.calls
        )
    }

    @Test
    fun titleMissingOrUnknownMethod() {
        JsBridgeManager.registerJsBridgeWithWebView(module, webView)
        JsBridgeManager.delegateJavaScriptInterface(webView, null)

        call("setTitle")
        assertEquals("", module.title)
        call("setSubtitle", """{"title":"x"}""")
        assertEquals(listOf("setTitle"), module.calls)
        assertNull(module.visibleContext)
    }
}
