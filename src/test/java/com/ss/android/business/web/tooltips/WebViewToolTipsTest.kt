package com.ss.android.business.web.tooltips

import android.app.Activity
import android.webkit.WebView
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.infrastructure.downgrade.AvailableChecker
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebViewToolTipsTest {

    /** A selection callout that names no rect still shows its tooltip. */
    @Test
    fun aSelectionCalloutWithoutARectStillShowsItsTooltip() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val webView = WebView(activity)
        val shown = mutableListOf<JSONObject?>()
        val tips = WebViewToolTips(object : ToolTipJsListener {
            override fun onShow() {}
            override fun onHide() {}
            override fun showTooltip(title: String, body: String, uuid: String) {}
            override fun hideTooltip(uuid: String) {}
            override fun onJsEvent(event: JSONObject?) { shown += event }
            override fun updateTooltipText(uuid: String) {}
            override fun onDismiss() {}
        }, "", false)
        // Only pages without free chat show the selection tooltips.
        val settings = SettingManagerDelegator.commonSetting()
        settings.disableFeature = listOf(AvailableChecker.Feature.FREE_CHAT.ordinal)
        tips.attach(webView, null, true)
        try {
            val bridge = object : IBridgeContext {
                override fun callback(result: BridgeResult) {}
                override fun getActivity(): Activity = activity
                override fun getWebView(): WebView = webView
            }
            CommonJsbEvent.handleBusinessEvent("solving_selection_callout", "{\"content\":\"photosynthesis\"}", bridge, webView.hashCode().toString()) { _, _ -> }
            assertEquals(1, shown.size)
        } finally {
            tips.release()
            settings.disableFeature = listOf()
            WebViewToolTips.isToolTipsShowing = false
        }
    }
}
