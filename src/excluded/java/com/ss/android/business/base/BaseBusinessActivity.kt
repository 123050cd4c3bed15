/*
 * Base activity that keeps itself registered on the default EventBus from onCreate until
 * onDestroy. It routes each LoginStatusEvent to handleLoginStatus, an open hook whose default only
 * writes a trace log entry.
 */
package com.ss.android.business.base

import android.os.Bundle
import com.ss.commonbusiness.context.BaseActivity
import app.shared.core.business.account.LoginStatus
import app.shared.core.business.account.LoginStatusEvent
import app.shared.core.platform.monitor.log.TraceLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class BaseBusinessActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy drops the bus's reference to this activity, so no
        // event reaches it after destruction.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onLoginStatusChangeEvent(event: LoginStatusEvent) {
        handleLoginStatus(event.status)
    }

    open fun handleLoginStatus(status: LoginStatus) {
        TraceLogger.log(this::class.java.simpleName, "onLoginStatusChanged")
    }
}
