/*
 * Forwards the ticket-based password reset result to a ResultCallback and logs a reset_password
 * stability event. Errors pass the server message, or the connection-unstable fallback, to
 * onFailure. Success first hands the returned user info to AccountManager.onLoginSuccess, then
 * calls onSuccess, and reports the status from whether the response error is 0.
 */
package com.ss.common.ehiaccount.business

import com.bytedance.sdk.account.api.callback.TicketResetPasswordCallback
import com.bytedance.sdk.account.api.response.TicketResetPasswordResponse
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getString

/**
 * ResetPassword API callback
 */
class ResetPasswordCallback(val callback: ResultCallback) : TicketResetPasswordCallback() {

    override fun onError(response: TicketResetPasswordResponse, error: Int) {
        callback.onFailure(response.errorMsg ?: getString(R.string.gauth_tutor_connection_unstable))
        AccountTracker.StabilityReporter.reportStability("reset_password", "reset_password", false, response.error, response.errorMsg ?: getString(R.string.gauth_tutor_connection_unstable))
    }

    override fun onSuccess(response: TicketResetPasswordResponse?) {
        AccountManager.onLoginSuccess(response?.userInfo)
        callback.onSuccess()
        AccountTracker.StabilityReporter.reportStability("reset_password", "reset_password", response?.error == 0, response?.error, response?.errorMsg)
    }
}
