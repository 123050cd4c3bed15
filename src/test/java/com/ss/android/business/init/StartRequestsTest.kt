package com.ss.android.business.init

import android.os.Looper
import com.bytedance.rpc.RpcClient
import com.squareup.wire.ProtoAdapter
import com.ss.android.business.EhiApplication
import com.ss.android.business.flutter.splash.SplashSPUtil
import com.ss.android.infrastructure.storage.CommonSP
import com.sun.net.httpserver.HttpServer
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.ei_personal_ad.proto.PB_EI_PERSONAL_AD
import com.welsato.h.user.proto.PB_User
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rpc.wire.AdapterRegistry

/**
 * The start-up tasks that ask the server at set-up (init_region_data_task, init_agegate_task,
 * init_common_activity_task), run by the scheduler, keeping what the server answers.
 */
@RunWith(RobolectricTestRunner::class)
class StartRequestsTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @Before
    fun clearWhatTheStartKeeps() {
        // The stores outlive a test's app: what an earlier start kept is not this start's answer.
        SplashSPUtil.regionCodeFromAPI = ""
        SplashSPUtil.requestAgeState = 0
        SplashSPUtil.needSetAge = SplashSPUtil.needSetAgeDefault
        SplashSPUtil.allowUseApp = true
        SplashSPUtil.forbidType = 0
        CommonSP.commonActivity = ""
    }

    @After
    fun stop() {
        letTheStartsCallsEnd()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        server.stop(0)
        clearWhatTheStartKeeps()
    }

    private fun serve(path: String, body: ByteArray) = server.createContext(path) {
        it.sendResponseHeaders(200, body.size.toLong())
        it.responseBody.use { out -> out.write(body) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun encode(message: Any) = (AdapterRegistry.adapterFor(null, message.javaClass) as ProtoAdapter<Any>).encode(message)

    private fun success() = PB_Base.BaseResp().apply { error = PB_Base.BaseError().apply { code = 0 } }

    private fun setUpAndWaitFor(done: () -> Boolean) {
        server.start()
        System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
        (RuntimeEnvironment.getApplication() as EhiApplication).setup()
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theServersRegionIsKept() {
        serve("/ehi/user/current_location", encode(PB_User.GetUserCurrentLocationResp().apply { region = "kr"; baseResp = success() }))
        setUpAndWaitFor { SplashSPUtil.regionCodeFromAPI.isNotEmpty() }
        assertEquals("kr", SplashSPUtil.regionCodeFromAPI)
    }

    @Test
    fun theAgeConfigIsSavedForTheSplashsAgeCheck() {
        serve("/ehi/ad/personal/ad/conf/load", encode(PB_EI_PERSONAL_AD.PersonalAdConfResp().apply {
            needSetAge = true; allowUse = true; forbidType = 3; baseResp = success()
        }))
        setUpAndWaitFor { SplashSPUtil.isAgeGateSaved() }
        assertTrue(SplashSPUtil.isAgeGateSaved() && SplashSPUtil.needSetAge)
        assertEquals(3, SplashSPUtil.getAgeGateScene())
    }

    @Test
    fun theCommonActivityConfigIsStored() {
        serve("/ehi/activity/common_activity/config", """{"activity_code":"point_mall"}""".toByteArray())
        setUpAndWaitFor { "point_mall" in CommonSP.commonActivity }
        assertTrue(CommonSP.commonActivity.contains("point_mall"))
    }
}
