package com.ss.android.share.widget

import android.app.Activity
import android.webkit.WebView
import com.bytedance.sdk.bridge.js.JsBridgeManager
import com.ss.android.common.utility.TestBaseApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class LynxClickBridgeTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val webView = WebView(activity)
    private var invites = 0

    private fun click(id: String) {
        val bridge = shadowOf(webView).getJavascriptInterface("JS2NativeBridge")
        bridge.javaClass.getMethod("_invokeMethod", String::class.java).apply { isAccessible = true }
            .invoke(bridge, """{"func":"app.onLynxViewClick","params":{"id":"$id"},"__callback_id":"1"}""")
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun onlyTheInviteButtonRunsTheAction() {
        JsBridgeManager.registerJsBridgeWithWebView(LynxClickBridge { invites++ }, webView)
        JsBridgeManager.delegateJavaScriptInterface(webView, null)

        click("close_btn")
        assertEquals(0, invites)
        click("invite_btn")
        assertEquals(1, invites)
    }
}
