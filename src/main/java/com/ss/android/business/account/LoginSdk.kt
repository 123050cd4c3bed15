/*
 * Reports a login as failed. reportLoginUnavailable passes the fixed message "no service" to the
 * caller's LoginCallback and writes a log line. LoginCallback is the success or failure contract
 * callers implement.
 */
package com.ss.android.business.account

import com.bytedance.sdk.account.platform.api.IFacebookService
import com.bytedance.sdk.account.platform.api.IGoogleService
import logging.Logger

class LoginSdk {
    private var googleCallbackHandler: IGoogleService.CallbackHandler? = null
    private var facebookCallbackHandler: IFacebookService.CallbackHandler? = null

    /**
     * Report that the target service is unavailable
     */
    fun reportLoginUnavailable(loginCallback: LoginCallback) {
        // loginSuccess is never called in this class; callers only ever receive this error.
        loginCallback.loginError("no service")
        Logger.log("Failed to login with Google")
    }


    interface LoginCallback {
        fun loginSuccess()
        fun loginError(errorMessage: String)
    }



}
