package com.ss.android.business.init

import com.bytedance.lego.init.InitScheduler
import com.ss.android.business.EhiApplication
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.service.lynx.share.LynxShareDataService
import com.ss.android.service.lynx.share.ShareDataUpdater
import com.ss.common.ehiaccount.provider.EquityProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The share-data start-up task: Lynx pages read the app's common data and hear its changes. */
@RunWith(RobolectricTestRunner::class)
class InitShareDataProviderTaskTest {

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
}
