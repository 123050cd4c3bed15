/*
 * Forwards send-code results from sendEmailVerifyCode to RequestVerifyCodeCallBack. Success passes
 * the SDK success flag, and errors pass only the integer code.
 */
package com.ss.android.business.account

import com.bytedance.sdk.account.api.call.MobileApiResponse
import com.bytedance.sdk.account.mobile.query.EmailSendCodeQueryObj
import com.bytedance.sdk.account.mobile.thread.call.EmailSendCodeCallback

internal class EmailSendCodeAdapter(back: RequestVerifyCodeCallBack) :
    EmailSendCodeCallback() {
    private val back: RequestVerifyCodeCallBack
    override fun onSuccess(emailSendCodeQueryObjMobileApiResponse: MobileApiResponse<EmailSendCodeQueryObj>) {
        back.onSuccess(emailSendCodeQueryObjMobileApiResponse.success)
    }

    override fun onError(
        emailSendCodeQueryObjMobileApiResponse: MobileApiResponse<EmailSendCodeQueryObj>,
        errorCode: Int
    ) {
        // Callers that need text must map errorCode themselves, since the response's errorMsg is
        // not forwarded.
        back.onError(errorCode)
    }

    init {
        this.back = back
    }
}
