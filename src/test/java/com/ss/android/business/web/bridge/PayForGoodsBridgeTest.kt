package com.ss.android.business.web.bridge

import androidx.fragment.app.FragmentActivity
import com.bytedance.pipo.service.manager.iap.NoStoreIapService
import com.ss.android.business.init.InitLifecycleCallbackTask
import com.ss.android.business.init.InitPiPoTask
import com.ss.android.business.web.wrapper.WebviewWrapper
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * A page's purchase as the app runs it: the app's web view hands the page's app.payForGoods to the
 * common bridge, whose pay task goes through the pay service's pipo V3 path to the billing
 * stand-in; the page hears "not paid" (status 1) with no order and the stand-in's refusal code.
 */
@RunWith(RobolectricTestRunner::class)
class PayForGoodsBridgeTest {
    @After
    fun forgetTheStackedPages() = com.ss.android.business.init.forgetTheStartsPages()

    /** Hands the page's [func] call to the bridge as its JS does and returns the answer's data. */
    private fun pay(func: String, params: JSONObject): JSONObject {
        InitPiPoTask.PiPoDeviceIdListener().onDeviceIdAvailable("device")
        InitLifecycleCallbackTask.registerLifecycleCallbacks()
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val webView = WebviewWrapper.createWebView(null, "https://h5.oak.example/store")!!
        val bridge = shadowOf(webView).getJavascriptInterface("JS2NativeBridge")
        bridge.javaClass.getMethod("_invokeMethod", String::class.java).apply { isAccessible = true }
            .invoke(bridge, JSONObject().put("func", func).put("params", params).put("__callback_id", "7").toString())
        val deadline = System.currentTimeMillis() + 60_000
        while (shadowOf(webView).lastEvaluatedJavascript == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val answer = shadowOf(webView).lastEvaluatedJavascript!!
        return JSONObject(answer.substringAfter("\"7\", ").substringBeforeLast(")")).getJSONObject("data")
    }

    @Test
    fun pageAskingToBuyGoodsHearsNotPaid() {
        val params = JSONObject().put("productId", "coins_100").put("orderType", 1).put("orderTypeV3", 1)
            .put("amountValue", "0.99").put("currency", "USD").put("extraMap", JSONObject().put("from_source", "store"))
        val data = pay("app.payForGoods", params)
        assertEquals(1, data.getInt("status"))
        assertFalse(data.has("orderId"))
        assertEquals(NoStoreIapService.NOT_AVAILABLE, data.getInt("errCode"))
    }

    /** app.payForSubscribe goes through the pay service's subscription path: the page hears "not paid" too. */
    @Test
    fun pageAskingToSubscribeHearsNotPaid() {
        val params = JSONObject().put("productId", "plus_monthly").put("orderType", 2).put("orderTypeV3", 2).put("couponId", "")
            .put("packageId", "plus").put("amountValue", "9.99").put("currency", "USD").put("extraMap", JSONObject().put("from_source", "store"))
        val data = pay("app.payForSubscribe", params)
        assertEquals(1, data.getInt("status"))
        assertFalse(data.has("orderId"))
        assertEquals(NoStoreIapService.NOT_AVAILABLE, data.getInt("errCode"))
    }
}
