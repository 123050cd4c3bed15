/*
 * Bridges register-code verification to VerifyRegisterCodeCallBack and carries out the login side
 * effects itself when verification passes.
 */
package com.ss.android.business.account

import com.bytedance.sdk.account.api.call.MobileApiResponse
import com.bytedance.sdk.account.mobile.query.EmailRegisterVerifyQueryObj
import com.bytedance.sdk.account.mobile.thread.call.EmailRegisterVerifyCallback

internal class EmailRegisterVerifyAdapter(back: VerifyRegisterCodeCallBack) :
    EmailRegisterVerifyCallback() {
    private val back: VerifyRegisterCodeCallBack
    override fun onSuccess(response: MobileApiResponse<EmailRegisterVerifyQueryObj>) {
        // Both the SDK success flag and error == 0 are required. For example, success true with
        // error 3 reports false and skips onLogin.
        val passed = response.success && response.error == 0
        if (passed) {
            AccountManager.onLogin()
        }
        back.onSuccess(passed)
    }

    override fun onError(response: MobileApiResponse<EmailRegisterVerifyQueryObj>, errorCode: Int) {
        back.onError(if (response.errorMsg != null) response.errorMsg else AccountManager.networkExceptionMessage)
    }

    init {
        this.back = back
    }
}
