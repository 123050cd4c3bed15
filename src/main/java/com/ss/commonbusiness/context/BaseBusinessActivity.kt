/*
 * Base activity that registers itself on the default EventBus from onCreate to onDestroy, and
 * forwards each LoginStatusChangeEvent's status to handleLoginStatus, which subclasses override.
 */
package com.ss.commonbusiness.context

import logging.Logger

import android.os.Bundle

import com.ss.commonbusiness.context.event.LoginStatusChangeEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 *
 *- 登录信息变化的统一处理activity
 *
 */
abstract class BaseBusinessActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops event delivery during teardown and releases
        // the bus's reference to the activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * 登录信息变化时调用，子类可覆盖处理
     * */
    open fun handleLoginStatus(loginStatus: LoginStatusChangeEvent.LoginStatus) {
        Logger.d(this::class.java.simpleName, "onLoginStatusChanged")
    }

    /**
     * 接收LoginStatusChangeEvent登录状态变化事件
     */
    @Subscribe
    fun onLoginStatusChangeEvent(loginStatusChangeEvent: LoginStatusChangeEvent) {
        handleLoginStatus(loginStatusChangeEvent.status)
    }
}
