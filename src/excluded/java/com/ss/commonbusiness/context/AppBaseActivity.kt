package com.ss.commonbusiness.context

import android.os.Bundle
import com.ss.commonbusiness.context.event.LoginStatusChangeEvent

/**
 * Base of the app's main screen: a login-aware activity whose content comes from getLayoutId(),
 * set up by initViews() and then initData() once it is created.
 */
abstract class AppBaseActivity : LoginAwareActivity() {
    abstract fun getLayoutId(): Int

    abstract fun initViews()

    abstract fun initData()

    open fun getPageName(): String = getCurrentPageName()

    open fun onLoginStatusChanged(status: LoginStatusChangeEvent.LoginStatus) {}

    override fun getLayoutResId(): Int? = getLayoutId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }

    override fun handleLoginStatus(status: LoginStatusChangeEvent.LoginStatus) {
        super.handleLoginStatus(status)
        onLoginStatusChanged(status)
    }
}
