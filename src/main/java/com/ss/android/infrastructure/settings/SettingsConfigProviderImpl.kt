package com.ss.android.infrastructure.settings

import abtest.PrefStore
import abtest.PrefStoreProvider
import app.settings.LazyConfig
import app.settings.SettingsConfig
import com.bytedance.news.common.settings.SettingsConfigProvider
import com.bytedance.news.common.settings.internal.SharedPreferencesStore
import com.ss.android.common.utility.context.BaseApplication

/**
 * The app's settings config, which SettingsManager asks ServiceManager for: settings are fetched by
 * SettingsFetcher, the meta store is a Keva store, each settings class keeps its values in its own
 * preferences file, and the AB version goes to AbSdkVersionSetter.
 */
class SettingsConfigProviderImpl : SettingsConfigProvider {

  private val settingsConfig: SettingsConfig by lazy {
    val context = BaseApplication.getAppContext()
    val data = SettingsConfig.ConfigData().apply {
      storage = KvStoreFactory()
      cache = AbSdkVersionSetter()
      provider = object : PrefStoreProvider {
        override fun getStore(name: String): PrefStore = SharedPreferencesStore(context, name)

        override fun getStore(name: String, multiProcess: Boolean, async: Boolean): PrefStore = getStore(name)
      }
    }
    SettingsConfig(context, SettingsFetcher(), data)
  }

  override fun getConfig(): SettingsConfig = settingsConfig

  override fun getLazyConfig(): LazyConfig? = null
}
