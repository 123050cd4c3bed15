package com.ss.android.business.userconfig

import abtest.AbConfigSnapshot
import abtest.PrefStore
import abtest.PrefStoreProvider
import android.os.Looper
import app.settings.LazyConfig
import app.settings.SettingsConfig
import app.settings.SettingsManager
import com.bytedance.news.common.settings.SettingsConfigProvider
import com.bytedance.news.common.settings.internal.SharedPreferencesStore
import com.ss.android.common.applog.TeaThread
import com.ss.android.common.utility.TestBaseApplication
import com.welsato.common.track.forgetEarlierEvents
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import service.registry.ServiceManager

/**
 * The default reporter reads the lesson route guard setting and sends the tutor tab start-up
 * report with it from the shared executor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class TutorTabStartupDiagnosticsTest {
    init { forgetEarlierEvents() }

    private fun sent(): List<JSONObject> {
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(TeaThread.getInst().looper).idle()
        return ShadowLog.getLogsForTag("AppLog").map { it.msg }
            .filter { it.startsWith("onEventV3 dev_feature_stability {") }
            .map { JSONObject(it.substringAfter("onEventV3 dev_feature_stability ")) }
    }

    private fun awaitReports(count: Int): List<JSONObject> {
        val deadline = System.currentTimeMillis() + 10_000
        var reports = sent()
        while (reports.size < count && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            reports = sent()
        }
        return reports
    }

    @Test
    fun reportCarriesTheGuardSettingAndTheStartupState() {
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
        val report = TutorTabStartupReport("VALID", true, null, false, 12L, 0L)

        TutorTabStartupDiagnostics().reporter(report)
        val first = awaitReports(1).single()
        assertEquals(0, first.getInt("int_1"))
        assertEquals("eligible_snapshot_not_inserted", first.getString("stage"))
        assertEquals("unknown", first.getString("loaded_state"))

        SettingsManager.settingsCache.applyUpdate(
            AbConfigSnapshot(JSONObject().put("common_setting", JSONObject().put("lesson_route_config_read_guard_enabled", true)), null, "v1", false),
            SettingsManager.config, true
        )
        TutorTabStartupDiagnostics().reporter(report)
        assertEquals(1, awaitReports(2)[1].getInt("int_1"))
    }
}
