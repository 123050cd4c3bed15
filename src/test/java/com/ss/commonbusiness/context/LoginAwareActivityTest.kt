package com.ss.commonbusiness.context

import com.ss.commonbusiness.context.event.LoginStatusChangeEvent
import com.ss.commonbusiness.context.event.LoginStatusChangeEvent.LoginStatus
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A login-aware screen hears login changes while it lives, and stops hearing them once destroyed. */
@RunWith(RobolectricTestRunner::class)
class LoginAwareActivityTest {
    class ProbeActivity : AppBaseActivity() {
        val heard = mutableListOf<LoginStatus>()
        override fun getLayoutId() = 0
        override fun getLayoutResId(): Int? = null
        override fun initViews() {}
        override fun initData() {}
        override fun onLoginStatusChanged(status: LoginStatus) {
            heard += status
        }
    }

    @Test
    fun loginChangesReachTheLiveScreenOnly() {
        val controller = Robolectric.buildActivity(ProbeActivity::class.java).setup()
        val activity = controller.get()
        EventBus.getDefault().post(LoginStatusChangeEvent(LoginStatus.LOGIN))
        EventBus.getDefault().post(LoginStatusChangeEvent(LoginStatus.LOGOUT))
        controller.pause().stop().destroy()
        EventBus.getDefault().post(LoginStatusChangeEvent(LoginStatus.LOGIN))
        assertEquals(listOf(LoginStatus.LOGIN, LoginStatus.LOGOUT), activity.heard)
    }
}
