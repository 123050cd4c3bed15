/*
 * Supplies the account library's host settings: the debug flag from app settings, a session host
 * chosen by the debug service's isBoeEnabled switch, a Retrofit region API built per domain, and
 * the monitor and exception reporter defined alongside it. The monitor is created lazily once and
 * shared. The network adapter, login and sign configs, region API and reporter are new objects on
 * each call.
 */
package com.ss.android.business.account.init

import config.ConfigManager
import app.servicelocator.ServiceLocator
import app.settings.SettingsManager
import app.support.AccountHost
import com.bytedance.sdk.account.api.IRegionApi
import com.google.gson.Gson
import com.ss.android.account.adapter.NetworkAdapter
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.service.debug.IDebugService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class TTAccountConfigImpl : AccountHost {

  override fun isDebugMode(): Boolean {
    return SettingsManager.getSettings(IAppSettings::class.java)
        .accountTTPConfigSettings()
        .debugEnabled
  }

  override fun getApplicationContext(): BaseApplication = BaseApplication.instance

  override fun isLoggedIn(): Boolean {
    // The logged-in state comes only from this channel check, not from any session.
    return ChannelUtils.isLocalTestOrUpdate(BaseApplication.appContext)
  }

  override fun logout() {

  }

  override fun getNetwork(): NetworkAdapter = NetworkAdapter()

  override fun getSessionKey(): String {
    return if (
      ServiceLocator.loadFirst(
        IDebugService::class.java,
        "com/ss/android/service/debug/IDebugService"
      ).isBoeEnabled()
    ) {
      // Falls back to an empty string when the config host is null.
      ConfigManager.instance.galoisHost ?: ""
    } else {
      "region.host.example"
    }
  }

  override fun refreshSession() {

  }

  override fun getLoginConfig(): AccountInitListener {
    return AccountInitListener()
  }

  override fun getSignConfig(): AccountInitHandler {
    return AccountInitHandler()
  }

  private val loginMonitor by lazy { LoginMonitorAdapter() }

  override fun getMonitor(): LoginMonitorAdapter = loginMonitor

  override fun getRegionApi(domain: String): IRegionApi {
    return Retrofit.Builder()
      .baseUrl(
        if (domain.startsWith("https://")) {
          domain
        } else {
          "https://$domain"
        }
      )
      .addConverterFactory(GsonConverterFactory.create(Gson()))
      .build()
      .create(IRegionApi::class.java)
  }

  override fun getAccountInitConfig(): BizExceptionReporter? {
    return BizExceptionReporter()
  }
}
