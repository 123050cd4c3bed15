/*
 * Moves the monitor's login-info callback onto a background thread. There it runs the parent's
 * bookkeeping and, when a user id is present, opens the push service's socket channel for that
 * user.
 */
package com.ss.android.business.account.init

import com.ss.android.account.adapter.MonitorAdapter
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ThreadManager
import app.servicelocator.ServiceLocator
import logging.Logger
import com.ss.android.service.push.IPushService

class LoginMonitorAdapter : MonitorAdapter() {

  private fun onLoginSuccess(type: Long, uid: String?) {
    // This must be super: calling setAppLogInfo unqualified would reach the override, which would
    // queue onLoginSuccess again without end.
    super.setAppLogInfo(type, uid)
    uid?.let {
      Logger.d("TTAccountConfigImpl", "account login success")
      ServiceLocator.loadFirst(
        IPushService::class.java,
        "com/ss/android/service/push/IPushService"
      ).connectWsChannel(
        BaseApplication.appContext,
        uid
      )
    }
  }

  override fun setAppLogInfo(type: Long, uid: String?) {
    ThreadManager.backgroundExecutor.value.execute {
      onLoginSuccess(type, uid)
    }
  }
}
