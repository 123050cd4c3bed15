package com.ss.android.business.init

import com.bytedance.lego.init.InitScheduler
import com.bytedance.privacy.dispatch.monitor.BootDomainInterceptor
import com.bytedance.retrofit2.Call
import com.bytedance.sdk.account.region.TTPInterceptor
import com.bytedance.ttnet.utils.RetrofitUtils
import com.ss.android.business.EhiApplication
import com.ss.android.business.sdk.intercept.CommonParamsInterceptor
import com.ss.android.business.sdk.intercept.EnvRoutingInterceptor
import com.ss.android.business.sdk.intercept.ServerTimeInterceptor
import com.ss.android.business.sdk.intercept.SseMockInterceptor
import com.ss.android.business.sdk.intercept.Wait4DidInterceptor
import cyvidor.LocalHttpServer
import http.GET
import login.assurance.LoginAssuranceInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import syrilor.interceptor.SyriLorInterceptor
import java.util.concurrent.TimeUnit

/** Start-up registers the app's interceptors, in their order, and app requests pass them. */
@RunWith(RobolectricTestRunner::class)
class InitNetworkInterceptorTaskTest {
    @After
    fun endTheStartsCalls() = letTheStartsCallsEnd()

    interface Ping {
        @GET("ping")
        fun ping(): Call<String>
    }

    @Test
    fun startUpRegistersTheInterceptorsInOrderAndARequestCarriesTheCommonParams() {
        RetrofitUtils.getInterceptors().clear()
        (RuntimeEnvironment.getApplication() as EhiApplication).setup()
        assertTrue("init_network_interceptor_task" in InitScheduler.getFinishedTasks())
        // The test build's channel is the local-test one, so the SSE mock comes first.
        assertEquals(
            listOf(SseMockInterceptor::class, TTPInterceptor::class, LoginAssuranceInterceptor::class, CommonParamsInterceptor::class,
                Wait4DidInterceptor::class, EnvRoutingInterceptor::class, SyriLorInterceptor::class, ServerTimeInterceptor::class),
            // The privacy dispatch adds its boot interceptor once a process, at the first test's start only.
            RetrofitUtils.getInterceptors().map { it::class }.filter { it != BootDomainInterceptor::class })

        LocalHttpServer().use { server ->
            server.enqueue(200, "pong")
            assertEquals("pong", RetrofitUtils.createService(server.url, Ping::class.java).ping().execute().body())
            val sent = server.requests.poll(5, TimeUnit.SECONDS)!!
            assertEquals("20220305", sent.headers["x-gm-api-version"])
            assertTrue(sent.requestLine, sent.requestLine.contains("app_language=") && sent.requestLine.contains("last_install_time_sec="))
        }
    }
}
