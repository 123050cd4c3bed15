package com.ss.android.business.takephoto.viewmodel

import androidx.lifecycle.Observer
import app.solrania.SolraNiaCountDownActivityServiceProxy
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.ss.android.business.tiangong.custom.SolraNiaMaterial
import com.ss.android.business.tiangong.loader.SolraNiaActivityLoader
import com.ss.android.business.tiangong.report.SolraNiaResourceUserInfoReporter
import com.ss.android.business.tiangong.service.SolraNiaCountDownActivityServiceImpl
import com.welsato.h.bmw.proto.PB_Bmw
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The home's activity bubble for a count-down activity: hidden until the day's popup was shown and
 * closed; then the activity's count-down starts, the bubble shows, and the start goes to the server.
 */
@RunWith(RobolectricTestRunner::class)
class SolraNiaViewModelTest {
    private val backend = BackendServer.start(0).also { System.setProperty(RpcClient.BASE_URL_PROPERTY, it.url()) }
    private val shown = Observer<SolraNiaMaterial?> {}
    private val model = SolraNiaViewModel().apply { bubbleData.observeForever(shown) }

    @After
    fun forgetTheActivity() {
        SolraNiaResourceUserInfoReporter.retryJob?.cancel()
        model.bubbleData.removeObserver(shown)
        SolraNiaActivityLoader.materialLiveData.value = null
        SolraNiaCountDownActivityServiceProxy.clear()
        // The day's popup counts as not yet shown again.
        (SolraNiaCountDownActivityServiceProxy::class.java.getDeclaredField("service").apply { isAccessible = true }
            .get(SolraNiaCountDownActivityServiceProxy) as SolraNiaCountDownActivityServiceImpl).resetPopupTriggerForDebug()
        ShadowLooper.idleMainLooper()
        synchronized(SolraNiaResourceUserInfoReporter.lock) {
            SolraNiaResourceUserInfoReporter.pendingInfo = null
            SolraNiaResourceUserInfoReporter.pendingReport = null
        }
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        backend.stop()
    }

    @Test
    fun theCountDownBubbleShowsOnceTheDaysPopupClosed() {
        model.setHomeVisible(true)
        val now = System.currentTimeMillis()
        val material = SolraNiaMaterial().apply {
            id = "r1"
            activityID = "a1"
            isCountDownStyle = true
            activityCountDownSecond = 3 * 86_400L
            startTime = now - 1_000
            endTime = now + 600_000
        }
        SolraNiaActivityLoader.saveMaterial(material)
        ShadowLooper.idleMainLooper()
        assertNull(model.bubbleData.value)

        // The home popup was shown and closed.
        SolraNiaCountDownActivityServiceProxy.markPopupShownAndClosed()
        ShadowLooper.idleMainLooper()
        assertSame(material, model.bubbleData.value)
        assertEquals("a1", SolraNiaCountDownActivityServiceProxy.availableActivityId)

        val deadline = System.currentTimeMillis() + 20_000
        while (SolraNiaResourceUserInfoReporter.retryJob?.isCompleted != true && System.currentTimeMillis() < deadline) Thread.sleep(10)
        val start = (backend.stored("/ehi/resource/user_info/report").single() as PB_Bmw.ReportResourceUserInfoReq).resourceUserInfo
        assertEquals("a1", start.activityID)
        assertEquals(3 * 86_400L, start.countDownSec)
    }
}
