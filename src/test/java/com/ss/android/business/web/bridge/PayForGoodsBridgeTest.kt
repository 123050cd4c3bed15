package com.ss.android.business.web.bridge

import android.app.Activity
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.business.init.InitPiPoTask
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A page's purchase as the app runs it: the bridge method app.payForGoods hands the product to the
 * pay service, whose pipo V3 path reaches the billing stand-in; the page hears "not paid" (status 1).
 */
@RunWith(RobolectricTestRunner::class)
class PayForGoodsBridgeTest {
    @Test
    fun pageAskingToBuyGoodsHearsNotPaid() {
        InitPiPoTask.PiPoDeviceIdListener().onDeviceIdAvailable("device")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<BridgeResult>()
        val page = object : IBridgeContext {
            override fun callback(result: BridgeResult) { synchronized(results) { results += result } }
            override fun getActivity(): Activity = activity
            override fun getWebView(): WebView? = null
        }
        CommonJsbEvent.payForGoods("coins_100", 1, 1, "0.99", "USD", JSONObject().put("from_source", "store"), page)
        val deadline = System.currentTimeMillis() + 60_000
        while (synchronized(results) { results.isEmpty() } && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val data = synchronized(results) { results.single() }.data!!
        assertEquals(1, data.getInt("status"))
        assertFalse(data.has("orderId"))
    }
}
