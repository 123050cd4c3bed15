package com.ss.android.business.init

import android.os.Looper
import api.response.ResponseChecker
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.ss.android.business.EhiApplication
import com.ss.android.business.flutter.splash.SplashSPUtil
import com.ss.android.common.utility.GsonUtils
import com.ss.android.infrastructure.storage.CommonSP
import com.welsato.h.ei_activity.proto.PB_EI_Activity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start-up tasks that ask the server at set-up (init_region_data_task, init_agegate_task,
 * init_common_activity_task), run by the scheduler, keeping what the backend stand-in answers.
 */
@RunWith(RobolectricTestRunner::class)
class StartRequestsTest {
    private val backend = BackendServer.start(0)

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
        backend.stop()
        clearWhatTheStartKeeps()
    }

    private fun setUpAndWaitFor(done: () -> Boolean) {
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        (RuntimeEnvironment.getApplication() as EhiApplication).setup()
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theServersRegionIsKept() {
        backend.setCurrentRegion("kr")
        setUpAndWaitFor { SplashSPUtil.regionCodeFromAPI.isNotEmpty() }
        assertEquals("kr", SplashSPUtil.regionCodeFromAPI)
    }

    @Test
    fun theAgeConfigIsSavedForTheSplashsAgeCheck() {
        setUpAndWaitFor { SplashSPUtil.isAgeGateSaved() }
        assertTrue(SplashSPUtil.isAgeGateSaved())
    }

    @Test
    fun theCommonActivityConfigIsStored() {
        setUpAndWaitFor { CommonSP.commonActivity.isNotEmpty() }
        val sent = backend.stored("/ehi/activity/common_activity/config").last() as PB_EI_Activity.GetCommonActivityConfigReq
        assertEquals("point_mall", sent.activityCode)
        val kept = GsonUtils.fromJson(CommonSP.commonActivity, PB_EI_Activity.GetCommonActivityConfigResp::class.java)
        assertTrue(CommonSP.commonActivity, ResponseChecker.isSuccess(kept.baseResp))
    }
}
