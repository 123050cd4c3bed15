/*
 * Base activity that gets LoginStatusChangeEvent from the default EventBus while it is alive and
 * passes each event's status to handleLoginStatus, which subclasses override; the base version
 * only logs.
 */
package com.ss.commonbusiness.context

import android.os.Bundle
import com.ss.commonbusiness.context.event.LoginStatusChangeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import logging.Logger

/**
 * 监听登录状态的activity，包含登录状态回调函数
 */

abstract class LoginAwareActivity : BaseActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Registering here and unregistering in onDestroy keeps the bus from delivering events to a
    // destroyed activity.
    EventBus.getDefault().register(this)
  }

  override fun onDestroy() {
    EventBus.getDefault().unregister(this)
    super.onDestroy()
  }

  @Subscribe
  fun onLoginStatusChangeEvent(event: LoginStatusChangeEvent) {
    handleLoginStatus(event.status)
  }

  protected open fun handleLoginStatus(status: LoginStatusChangeEvent.LoginStatus) {
    Logger.AppLoggerHolder.d(this::class.java.simpleName, "onLoginStatusChanged")
  }
}
