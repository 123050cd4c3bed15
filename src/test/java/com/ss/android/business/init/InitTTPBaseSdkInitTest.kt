package com.ss.android.business.init

import abtest.AbConfigSnapshot
import app.settings.SettingsManager
import com.bytedance.lego.init.InitScheduler
import com.bytedance.privacy.dispatch.DispatchManager
import com.pribelor.commonbusiness.storeregion.DispatchStateObserver
import com.pribelor.commonbusiness.storeregion.StoreRegionSettingsCache
import com.pribelor.commonbusiness.storeregion.StoreRegionSettingsHelper
import com.ss.android.business.EhiApplication
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The TTP base SDKs' start-up task, as the app runs it once the privacy terms are agreed. */
@RunWith(RobolectricTestRunner::class)
class InitTTPBaseSdkInitTest {
    @After
    fun endTheStartsCalls() = letTheStartsCallsEnd()


    @Test
    fun theSettingsModelsAreFilledDispatchStartsAndLaterSettingsReachTheModels() {
        (RuntimeEnvironment.getApplication() as EhiApplication).setup()

        assertTrue("init_ttp_base_sdk_init" in InitScheduler.getFinishedTasks())
        // With no server config yet, the built-in domain config is used and stored.
        assertTrue("solver-api-us.example" in StoreRegionSettingsCache.domainModel!!.dynamicDomainConfig.ttpDomains)
        assertNotNull(StoreRegionSettingsCache.sandboxModel)
        if (SettingManagerDelegator.ttpSdkConfigSettings().dispatchEnable) {
            assertTrue(DispatchManager.isInitialized)
            assertTrue(DispatchManager.dispatchObservers.any { it is DispatchStateObserver })
        }

        val domains = JSONObject("""{"dynamic_domain":{"default":["a.example"],"ttp":["b.example"]}}""")
        SettingsManager.notifyListeners(
            AbConfigSnapshot(JSONObject().put("app_domain_config", domains), JSONObject(), "", false)
        )
        assertEquals(listOf("b.example"), StoreRegionSettingsCache.domainModel!!.dynamicDomainConfig.ttpDomains.toList())
        assertTrue("b.example" in StoreRegionSettingsCache.prefs!!.getString("key_app_domain_config", "")!!)
    }

    @Test
    fun settingsBeforeThePreferencesAreSetGiveTheBuiltInModels() {
        val prefs = StoreRegionSettingsCache.prefs
        StoreRegionSettingsCache.prefs = null
        try {
            StoreRegionSettingsHelper().onSettingsChanged(null)
            assertNotNull(StoreRegionSettingsCache.dispatchModel)
            assertTrue("solver-api-us.example" in StoreRegionSettingsCache.domainModel!!.dynamicDomainConfig.ttpDomains)
        } finally {
            StoreRegionSettingsCache.prefs = prefs
        }
    }
}
