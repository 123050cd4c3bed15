/*
 * Adapts the SDK check-code callback to VerifyResetCodeCallBack. Success forwards the response's
 * success flag and ticket. Errors forward the SDK message or, when it is null,
 * AccountManager.networkExceptionMessage.
 */
package com.ss.android.business.account

import com.bytedance.sdk.account.api.callback.CheckCodeCallback
import com.bytedance.sdk.account.api.response.CheckCodeResponse

internal class CheckCodeAdapter(back: VerifyResetCodeCallBack) :
    CheckCodeCallback() {
    private val back: VerifyResetCodeCallBack
    override fun onSuccess(response: CheckCodeResponse) {
        back.onSuccess(response.success, response.ticket)
    }

    override fun onError(response: CheckCodeResponse, errorCode: Int) {
        back.onError(if (response.errorMsg != null) response.errorMsg else AccountManager.networkExceptionMessage)
    }

    init {
        this.back = back
    }
}
