package com.ss.android.business.sdk.intercept

import android.content.Context
import android.net.Uri
import android.net.ConnectivityManager
import app.ticket.ntp.TokenConfig
import app.ticket.ntp.TokenState
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.SsResponse
import com.bytedance.sdk.account.region.TTPInterceptor
import com.ss.android.common.applog.AppLog
import com.bytedance.sdk.account.region.TTPManager
import com.bytedance.sdk.account.region.TTPSettingsObject
import com.bytedance.sdk.account.region.TTPSettingsProvider
import com.ss.android.token.TokenFactory
import com.ss.android.token.TokenSdk
import http.Header
import http.Request
import http.Response
import network.intercept.RealInterceptorChain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import servertime.ServerTimeCalibrator
import syrilor.interceptor.SyriLorInterceptor

/** The interceptors' own rules, on a chain that records what goes on and answers with [answerHeaders]. */
@RunWith(RobolectricTestRunner::class)
class InterceptorRulesTest {
    private class Chain(url: String, val answerHeaders: List<Header> = emptyList()) : RealInterceptorChain() {
        private val first = Request("GET", url, emptyList())
        val sent = mutableListOf<Request>()
        override fun proceed(request: Request): SsResponse<*> {
            sent += request
            return SsResponse(Response(request.url, answerHeaders), null)
        }
        override fun request() = first
        override fun call(): Call<*>? = null
    }

    @Test
    fun offlineRequestsAreAnsweredWithAnErrorWithoutGoingOut() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        val chain = Chain("https://api.app.example/a")
        val response = CommonParamsInterceptor().intercept(chain)
        assertEquals(390141201, response.raw.status)
        assertTrue(chain.sent.isEmpty())
    }

    @Test
    fun appRequestsWithoutADeviceIdGet412UntilRegisteredWhileBlockedPathsGoOut() {
        AppLog::class.java.getDeclaredField("serverDeviceId").apply { isAccessible = true }.set(null, "")
        val chain = Chain("https://api.gauthai.com/ehi/x?aid=1")
        assertEquals(412, Wait4DidInterceptor().intercept(chain).raw.status)
        assertTrue(chain.sent.isEmpty())
        AppLog.init(RuntimeEnvironment.getApplication())
        val registered = Chain("https://api.gauthai.com/ehi/x?aid=1")
        Wait4DidInterceptor().intercept(registered)
        assertEquals(AppLog.getServerDeviceId(), Uri.parse(registered.sent.single().url).getQueryParameter("device_id"))
        val blocked = Chain("https://api.gauthai.com/ehi/user/current_location?aid=1")
        Wait4DidInterceptor().intercept(blocked)
        assertEquals(blocked.request().url, blocked.sent.single().url)
    }

    @Test
    fun onlyTheFirstServerTimeHeaderCountsForTheShortestRequestCost() {
        ServerTimeCalibrator.minRequestCost = Long.MAX_VALUE
        val time = "1700000000123"
        ServerTimeInterceptor().intercept(Chain("https://a.example/", listOf(Header("X-H-Server-Time", "17"), Header("X-H-Server-Time", time))))
        assertEquals(Long.MAX_VALUE, ServerTimeCalibrator.minRequestCost)
        ServerTimeInterceptor().intercept(Chain("https://a.example/", listOf(Header("x-h-server-time", time))))
        assertTrue(ServerTimeCalibrator.minRequestCost < Long.MAX_VALUE)
    }

    @Test
    fun captchaRequestsGoToTheContextsCaptchaDomainWithTheBypassHeader() {
        val on = object : TTPSettingsProvider {
            override fun get() = TTPSettingsObject(true, null, null, null, null, null, null, 0, null, false)
        }
        TTPManager.startTTPContext(true)
        TTPManager.getTTPContext().captchaDomain = "captcha.example"
        val chain = Chain("https://api.example/captcha/get?aid=1")
        TTPInterceptor(on).intercept(chain)
        val sent = chain.sent.single()
        assertEquals("https://captcha.example/captcha/get?aid=1", sent.url)
        assertTrue(sent.headers.any { it.name == "x-tt-bypass-dp" && it.value == "1" })
        TTPManager.endTTPContext()
    }

    @Test
    fun aPassportRequestWithAPercentSignInAValueStillGoesOut() {
        val on = object : TTPSettingsProvider {
            override fun get() = TTPSettingsObject(true, null, null, null, null, null, null, 0, null, false)
        }
        val chain = Chain("https://api.example/passport/user/info/?note=100%")
        TTPInterceptor(on).intercept(chain)
        assertEquals(chain.request().url, chain.sent.single().url)
    }

    @Test
    fun thePpeEnvironmentMarksRequestsButNotThoseToTheTargetHosts() {
        // The test build's local-test channel runs in PPE.
        val env = EnvRoutingInterceptor()
        assertTrue(env.ppeEnabled)
        val chain = Chain("https://api.app.example/a")
        env.intercept(chain)
        assertTrue(chain.sent.single().headers.any { it.name == "X-USE-PPE" && it.value == "1" })
        val target = Chain("https://mon.sdk.example/collect")
        env.intercept(target)
        assertTrue(target.sent.single().headers.isEmpty())
    }

    @Test
    fun requestsToTheTokenHostsCarryTheLocalToken() {
        val config = TokenConfig().apply { hostsEnabled = true; hosts += "api.app.example"; refresh() }
        TokenFactory.instance = TokenFactory(RuntimeEnvironment.getApplication(), config).apply {
            updateTokenState(TokenState("tok", null, "5"))
        }
        TokenSdk.enabled = true
        try {
            val chain = Chain("https://api.app.example/passport/user/info/")
            SyriLorInterceptor().intercept(chain)
            val headers = chain.sent.single().headers.associate { it.name to it.value }
            assertEquals(mapOf("X-Tt-Token" to "tok", "sdk-version" to "2", "passport-sdk-version" to "-1"), headers)
            val other = Chain("https://other.example/a")
            SyriLorInterceptor().intercept(other)
            assertTrue(other.sent.single().headers.isEmpty())
        } finally {
            TokenSdk.enabled = false
            TokenFactory.instance = null
        }
    }
}
