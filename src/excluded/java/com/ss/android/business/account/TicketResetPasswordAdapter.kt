/*
 * Adapts password-reset-by-ticket results to ResetPwdCallBack; onSuccess runs
 * AccountManager.onLogin before reporting.
 */
package com.ss.android.business.account

import com.bytedance.sdk.account.api.callback.TicketResetPasswordCallback
import com.bytedance.sdk.account.api.response.TicketResetPasswordResponse

internal class TicketResetPasswordAdapter(back: ResetPwdCallBack) :
    TicketResetPasswordCallback() {
    private val back: ResetPwdCallBack
    override fun onSuccess(response: TicketResetPasswordResponse?) {
        AccountManager.onLogin()
        // A null response is reported as false.
        back.onSuccess(response?.success ?: false)
    }

    override fun onError(response: TicketResetPasswordResponse, errorCode: Int) {
        // The message is passed as is, without the networkExceptionMessage fallback that other
        // adapters use.
        back.onError(response.errorMsg)
    }

    init {
        this.back = back
    }
}
