/*
 * Used by sendRegisterVerifyCode, and behaves like EmailSendCodeAdapter: success forwards the SDK
 * success flag, and errors forward only the integer code.
 */
package com.ss.android.business.account

import com.bytedance.sdk.account.api.call.MobileApiResponse
import com.bytedance.sdk.account.mobile.query.EmailSendCodeQueryObj
import com.bytedance.sdk.account.mobile.thread.call.EmailSendCodeCallback

internal class EmailSendCodeCaptchaAdapter(back: RequestVerifyCodeCallBack) :
    EmailSendCodeCallback() {
    private val back: RequestVerifyCodeCallBack
    override fun onSuccess(emailSendCodeQueryObjMobileApiResponse: MobileApiResponse<EmailSendCodeQueryObj>) {
        back.onSuccess(emailSendCodeQueryObjMobileApiResponse.success)
    }

    override fun onError(
        emailSendCodeQueryObjMobileApiResponse: MobileApiResponse<EmailSendCodeQueryObj>,
        errorCode: Int
    ) {
        // Any error, including one about the captcha, reaches back only as errorCode; the
        // response's message is dropped.
        back.onError(errorCode)
    }

    init {
        this.back = back
    }
}
