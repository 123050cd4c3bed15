package com.ss.android.business.init

import android.os.Looper
import androidx.lifecycle.LiveData
import backend.BackendServer
import backend.endTheStartAnsweredByTheBackend
import com.bytedance.lego.init.InitScheduler
import com.bytedance.rpc.RpcClient
import com.ss.android.business.EhiApplication
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.service.lynx.share.IShareDataService
import com.ss.android.service.lynx.share.LynxShareDataService
import com.ss.android.service.lynx.share.ShareDataUpdater
import com.ss.common.ehiaccount.provider.EquityProvider
import mm.ServiceProvider
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The share-data start-up task: Lynx pages read the app's common data and hear its changes. */
@RunWith(RobolectricTestRunner::class)
class InitShareDataProviderTaskTest {
    /**
     * Each earlier test's start left its share-data provider registered (the app's owner never ends), and a
     * refresh reaches every one of them: only this test's start answers here.
     */
    @Before
    fun forgetTheEarlierStartsProviders() {
        val manager = ServiceProvider.getService(IShareDataService::class)!!
        (manager.javaClass.getDeclaredField("dataProviders").apply { isAccessible = true }.get(manager) as MutableList<*>).clear()
        // An earlier test's refresh may have posted the equity after its end: the reset main looper dropped
        // that post, and the LiveData would wait for it for ever and take no later post.
        val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }.set(EquityProvider.equityLiveData, notSet)
    }

    @After
    fun endTheStartsCalls() = endTheStartAnsweredByTheBackend()


    @Test
    fun commonDataIsSharedAndEquityChangesReachListeners() {
        (RuntimeEnvironment.getApplication() as EhiApplication).setup()
        assertTrue("init_share_data_task" in InitScheduler.getFinishedTasks())
        assertTrue(CommonJsbEvent.businessHandlers["refresh_data"]!!.contains(LynxShareDataService))
        assertEquals(false, LynxShareDataService.getCommonData(listOf("adSwitch", "unknown"))["adSwitch"])

        val heard = mutableListOf<Map<String, *>>()
        val listener = object : ShareDataUpdater {
            override fun updateData(updated: Map<String, *>) {
                heard += updated
            }

            override fun getDataKeys() = listOf("userEquity")
        }
        LynxShareDataService.registerDataChangeListener(listener)
        EquityProvider.equityLiveData.value = "{\"remainPoints\":7}"
        LynxShareDataService.unRegisterDataChangeListener(listener)
        assertEquals(mapOf("userEquity" to "{\"remainPoints\":7}"), heard.last())
    }

    @Test
    fun aPageAskingForUserEquityGetsTheServersAnswer() {
        val backend = BackendServer.start(0)
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        try {
            (RuntimeEnvironment.getApplication() as EhiApplication).setup()
            EquityProvider.equityLiveData.value = "{\"remainPoints\":7}"
            LynxShareDataService.refreshData(listOf("userEquity"))
            // Nothing is paid: the answer's summary holds no points.
            val deadline = System.currentTimeMillis() + 30_000
            while (EquityProvider.equityLiveData.value == "{\"remainPoints\":7}" && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals(0, JSONObject(LynxShareDataService.getCommonData(listOf("userEquity"))["userEquity"] as String).getInt("remainPoints"))
            assertTrue(backend.stored("/ehi/commerce/equity/info/v3").isNotEmpty())
        } finally {
            backend.stop()
            System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        }
    }
}
