package com.bytedance.privacy.dispatch

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.bytedance.privacy.basics.ILogInject
import com.bytedance.privacy.basics.IReportInject
import com.bytedance.privacy.dispatch.api.config.DispatchConfig
import com.bytedance.privacy.dispatch.monitor.BootDomainInterceptor
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.SsResponse
import com.bytedance.ttnet.utils.RetrofitUtils
import http.Header
import java.util.concurrent.atomic.AtomicBoolean
import http.Request
import http.Response
import network.intercept.Interceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DispatchManagerTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    private val log = object : ILogInject {
        override fun v(tag: String, msg: String) = Unit
        override fun i(tag: String, msg: String) = Unit
        override fun d(tag: String, msg: String) = Unit
        override fun w(tag: String, msg: String) = Unit
        override fun w(tag: String, msg: String, tr: Throwable) = Unit
        override fun w(tag: String, tr: Throwable) = Unit
        override fun e(tag: String, msg: String) = Unit
        override fun e(tag: String, tr: Throwable) = Unit
        override fun e(tag: String, msg: String, tr: Throwable) = Unit
    }

    @Before
    fun forgetTheStartOfAnEarlierTestsApp() {
        // The app's start-up (init_ttp_base_sdk_init) initialises this singleton, which outlives
        // the app of an earlier test in this JVM.
        (DispatchManager::class.java.getDeclaredField("initialized").apply { isAccessible = true }
            .get(DispatchManager) as AtomicBoolean).set(false)
        RetrofitUtils.getInterceptors().removeAll { it is BootDomainInterceptor }
    }

    @Test
    fun preInitReadsTheStoredStateAndInitHooksTheBootInterceptor() {
        DispatchManager.preInitInAttachBaseContext(app)
        val sp = app.getSharedPreferences("privacy_dispatch_sp", 0)
        assertFalse(DispatchManager.isUSTTP)
        sp.edit().putString("dispatch_state", "usttp").commit()
        assertTrue(DispatchManager.isUSTTP)

        val events = mutableListOf<Pair<String, HashMap<String, Any>?>>()
        val report = object : IReportInject {
            override fun onEvent(eventName: String, argument: HashMap<String, Any>?) {
                events += eventName to argument
            }
        }
        DispatchManager.initDispatch(DispatchConfig(log, report, isOutBuild = false))
        assertTrue(DispatchManager.isInitialized)
        // The state machine starts from the stored state.
        assertTrue(DispatchManager.isUSTTP)

        val interceptor = RetrofitUtils.getInterceptors().filterIsInstance<BootDomainInterceptor>().single()
        var sent: Request? = null
        val chain = object : Interceptor.Chain {
            override fun proceed(request: Request): SsResponse<*> {
                sent = request
                return SsResponse(Response(request.url, listOf(Header("x-tt-app-cdn-region", "us"))), null)
            }

            override fun request() = Request("GET", "https://api.example.com/v1/boot?x=1", listOf(Header("a", "1")))

            override fun call(): Call<*>? = null
        }
        interceptor.intercept(chain)

        val headers = sent!!.headers.associate { it.name to it.value }
        assertEquals("1", headers["a"])
        assertEquals("carrierregion=null;mccmnc=null;sysregion=null;appregion=null", headers["x-tt-app-init-region"])
        assertEquals("1", headers["get-svc"])
        assertEquals("api.example.com", interceptor.bootDomains.single().tncDomain)
    }
}
