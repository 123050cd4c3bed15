package com.ss.android.infrastructure.settings

import abtest.AbConfigSnapshot
import abtest.PrefStore
import abtest.PrefStoreProvider
import app.settings.LazyConfig
import app.settings.SettingsConfig
import app.settings.SettingsManager
import com.bytedance.news.common.settings.SettingsConfigProvider
import com.bytedance.news.common.settings.internal.SharedPreferencesStore
import com.ss.android.common.utility.TestBaseApplication
import com.ss.android.infrastructure.downgrade.AvailableChecker
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import service.registry.ServiceManager

/**
 * The app settings as the start-up registers them: read with their defaults, then updated from a
 * settings response the way the sync task hands it on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class AppSettingsUpdateTest {

    @Test
    fun settingsReadTheirDefaultsThenTheValuesOfAResponse() {
        val context = RuntimeEnvironment.getApplication()
        val data = SettingsConfig.ConfigData().apply {
            provider = object : PrefStoreProvider {
                override fun getStore(name: String): PrefStore = SharedPreferencesStore(context, name)
                override fun getStore(name: String, multiProcess: Boolean, async: Boolean): PrefStore = getStore(name)
            }
        }
        val config = SettingsConfig(context, null, data)
        ServiceManager.registerFactory(SettingsConfigProvider::class.java) {
            object : SettingsConfigProvider {
                override fun getConfig(): SettingsConfig = config
                override fun getLazyConfig(): LazyConfig? = null
            }
        }

        assertEquals(8, SettingManagerDelegator.commonSetting().storeRatingTriggerCount)
        assertTrue(appLanguageEnabled())

        val response = JSONObject()
            .put("common_setting", JSONObject().put("store_rating_trigger_count", 3).put("disable_feature", JSONArray().put(11)))
            .put("setting_sdk_ab_test", "1")
        SettingsManager.settingsCache.applyUpdate(AbConfigSnapshot(response, null, "v1", false), SettingsManager.config, true)

        assertEquals(3, SettingManagerDelegator.commonSetting().storeRatingTriggerCount)
        assertFalse(appLanguageEnabled())
        assertTrue(SettingsManager.getSettings(IAppSettings::class.java).settingSdkAbTest())
        // A malformed value keeps the default instead of failing the read.
        SettingsManager.settingsCache.applyUpdate(
            AbConfigSnapshot(JSONObject().put("common_setting", "{not json"), null, "v2", false), SettingsManager.config, false
        )
        assertEquals(8, SettingManagerDelegator.commonSetting().storeRatingTriggerCount)
    }

    private fun appLanguageEnabled(): Boolean =
        with(AvailableChecker) { AvailableChecker.Feature.APP_LANGUAGE.isEnabled() }
}
