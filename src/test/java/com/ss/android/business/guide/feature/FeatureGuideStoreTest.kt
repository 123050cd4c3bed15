package com.ss.android.business.guide.feature

import abtest.PrefStore
import abtest.PrefStoreProvider
import app.settings.LazyConfig
import app.settings.SettingsConfig
import com.bytedance.news.common.settings.SettingsConfigProvider
import com.bytedance.news.common.settings.internal.SharedPreferencesStore
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.TestBaseApplication
import com.ss.android.common.utility.utils.toDayStartMillis
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import service.registry.ServiceManager
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The feature guide's install state as the store loads and keeps it, and the show rule the
 * policy decides from it (one show per cooldown, at most a few per period).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class FeatureGuideStoreTest {

    private fun registerSettings() {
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
    }

    @Test
    fun storedShowsRestoreThePeriodAndTheCooldownAndCapGateTheNextShow() {
        registerSettings()
        // A new process: no lock held or waited for, and no state loaded. An earlier test's home check
        // may still use the store: its last steps run on the main looper, which may have been dropped.
        val mutex = FeatureGuideStore::class.java.getDeclaredField("mutex").apply { isAccessible = true }.get(null) as Mutex
        for (i in 1..100) {
            if (!mutex.isLocked) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
            if (i % 10 == 0 && mutex.isLocked) mutex.unlock()
        }
        FeatureGuideStore::class.java.getDeclaredField("cachedState").apply { isAccessible = true }.set(null, null)
        val day = TimeUnit.DAYS.toMillis(1)
        val firstShow = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 2, 15, 0, 0) }.timeInMillis
        val secondShow = firstShow + 2 * day
        // A state stored before the period fields existed: only its show times and first home visit.
        FeatureGuideStore.writeValue(
            GsonUtils.toJson(FeatureGuideInstallState(firstHomeVisitedAtMillis = firstShow - day, showTimesMillis = listOf(secondShow, firstShow))),
            "install_state"
        )

        assertTrue(runBlocking { FeatureGuideStore.initialize() })
        val state = FeatureGuideStore.getCachedState()!!
        assertEquals(firstShow, state.periodStartMillis)
        assertEquals(2, state.periodShowCount)
        // The recalculated state was written back and reads the same after a restart.
        val stored = GsonUtils.fromJson(FeatureGuideStore.readValue("", "install_state"), FeatureGuideInstallState::class.java)
        assertEquals(state, stored)
        assertEquals(firstShow - day, FeatureGuideStore.getFirstHomeTime())

        val policy = FeatureGuidePolicy()
        // Two shows in the open 7-day period reach the cap: the next show waits for the period's
        // end, the day start of its first show plus 7 days.
        val periodEnd = Calendar.getInstance().apply { timeInMillis = firstShow.toDayStartMillis(); add(Calendar.DATE, 7) }.timeInMillis
        assertEquals(periodEnd, policy.earliestShowAtMillis(state, secondShow + day, false, null))
        // An exempt guide may show at once.
        assertEquals(secondShow + day, policy.earliestShowAtMillis(state, secondShow + day, true, 1L))
        // Under the cap, the first listed show time starts a 24-hour cooldown.
        val oneShow = FeatureGuideInstallState(showTimesMillis = listOf(secondShow))
        assertEquals(secondShow + day, policy.earliestShowAtMillis(oneShow, secondShow + 1000L, false, null))
        assertEquals(secondShow + 2 * day, policy.earliestShowAtMillis(oneShow, secondShow + 2 * day, false, null))
    }
}
