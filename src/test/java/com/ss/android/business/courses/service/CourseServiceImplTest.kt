package com.ss.android.business.courses.service

import abtest.AbConfigSnapshot
import abtest.PrefStore
import abtest.PrefStoreProvider
import app.settings.LazyConfig
import app.settings.SettingsConfig
import app.settings.SettingsManager
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.news.common.settings.SettingsConfigProvider
import com.bytedance.news.common.settings.internal.SharedPreferencesStore
import com.ss.android.common.utility.TestBaseApplication
import com.ss.android.service.course.ICourseService
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import service.registry.ServiceManager

/**
 * The loader hands out the course service, whose entry follows the remote `show_courses` flag.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class CourseServiceImplTest {

    @Test
    fun theCourseEntryFollowsTheRemoteSetting() {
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
        val service = ClaymoreServiceLoader.loadFirst(ICourseService::class.java)
        assertTrue(service is CourseServiceImpl)
        assertFalse(service.showEntry())

        val response = JSONObject().put("show_courses", true)
        SettingsManager.settingsCache.applyUpdate(AbConfigSnapshot(response, null, "v1", false), SettingsManager.config, true)
        assertTrue(service.showEntry())
    }
}
