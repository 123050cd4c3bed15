package lib.app.base.service.account

import com.ss.android.service.account.AccountServiceProxy

/** Sign-in changes for the start-up tasks: [listener] hears true on sign-in, false on sign-out. */
object LoginStateManager {
    fun registerLoginStateChangeListener(listener: (Boolean) -> Unit, isSync: Boolean) =
        AccountServiceProxy.registerLoginStateChangeListener(listener, isSync)
}
