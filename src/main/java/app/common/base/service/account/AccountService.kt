package app.common.base.service.account

import com.ss.android.service.account.AccountServiceProxy

/** The account service, for the pages that follow sign-in changes. */
class AccountService private constructor() {
    companion object {
        val instance: AccountService by lazy { AccountService() }
    }

    /** Adds [listener] ([register] true) or removes it; it hears true on sign-in, false on sign-out. */
    fun registerLoginStateChangeListener(listener: (Boolean) -> Unit, register: Boolean) =
        AccountServiceProxy.registerLoginStateChangeListener(listener, register)
}
