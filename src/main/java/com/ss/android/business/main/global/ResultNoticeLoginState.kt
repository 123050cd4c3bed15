/*
 * Keeps the latest login status, taken from AccountServiceProxy by default, and runs a replaceable
 * clear-all callback whenever onChanged records a status.
 */
package com.ss.android.business.main.global

import com.ss.android.service.account.AccountServiceProxy
import com.ss.android.ui_standard.dialog.GeneratedResultNoticeCoordinator
import com.ss.commonbusiness.context.event.LoginStatusChangeEvent.LoginStatus

/**
 * 结果页登录状态与通知清理回调。
 */
internal class ResultNoticeLoginState(
    initialLoginStatus: LoginStatus = if (AccountServiceProxy.isLogin) {
        LoginStatus.LOGIN
    } else {
        LoginStatus.LOGOUT
    },
    val clearAllResultNotices: () -> Unit = {
        GeneratedResultNoticeCoordinator.clearAll()
    },
) {
    var loginStatus: LoginStatus = initialLoginStatus
        private set

    /** A real change of the account state clears every result notice, shown or queued. */
    fun onChanged(status: LoginStatus) {
        loginStatus = status
        // No equality check is made, so passing the status already stored still clears the
        // notices.
        clearAllResultNotices()
    }
}
