package com.ss.android.business.web.bridge

import android.app.Activity
import android.webkit.WebView
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.business.flutter.splash.SplashSPUtil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CommonJsbEventTest {
    private val results = mutableListOf<BridgeResult>()
    private val context = object : IBridgeContext {
        override fun callback(result: BridgeResult) { results += result }
        override fun getActivity(): Activity? = null
        override fun getWebView(): WebView? = null
    }

    /** app.disagreeTerms reaches the privacy service; terms not yet agreed stay not agreed. */
    @Test
    fun disagreeTermsGoesThroughThePrivacyService() {
        assertEquals(1, CommonJsbEvent.disagreeTerms(context).code)
        assertTrue(SplashSPUtil.needShowAppPrivacyDialog)
    }

    /** requestPassport posts through the account service the locator gives and answers the page. */
    @Test
    fun requestPassportAnswersThroughTheAccountService() {
        CommonJsbEvent.requestPassport("https://api-sg.oak.example/passport/x", "post", JSONObject().put("a", 1), context)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(1), results.map { it.code })
    }

    /** requestPassport posts only to trusted hosts: another address is refused as a wrong param. */
    @Test
    fun requestPassportRefusesAnAddressOnAnUntrustedHost() {
        CommonJsbEvent.requestPassport("https://www.example.com/passport/x", "post", JSONObject().put("a", 1), context)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(-3), results.map { it.code })
    }
}
