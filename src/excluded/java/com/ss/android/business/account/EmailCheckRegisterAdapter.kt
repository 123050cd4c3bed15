/*
 * Turns the SDK's register check into an availability answer for CheckEmailAvailableCallBack: an
 * email counts as available when is_registered is not 1.
 */
package com.ss.android.business.account

import com.bytedance.sdk.account.api.call.MobileApiResponse
import com.bytedance.sdk.account.mobile.query.EmailCheckRegisterQueryObj
import com.bytedance.sdk.account.mobile.thread.call.EmailCheckRegisterCallback

class EmailCheckRegisterAdapter(back: CheckEmailAvailableCallBack) :
    EmailCheckRegisterCallback() {
    private val back: CheckEmailAvailableCallBack
    override fun onSuccess(response: MobileApiResponse<EmailCheckRegisterQueryObj>) {
        // When the response needs a captcha, neither onSuccess nor onError of back is called.
        if (!response.needCaptcha()) {
            // Any value other than 1, such as 0, counts as not registered, so the email is
            // reported as available.
            val registered = response.mobileObj.is_registered == 1
            back.onSuccess(!registered)
        }
    }

    override fun onError(response: MobileApiResponse<EmailCheckRegisterQueryObj>, errorCode: Int) {
        if (!response.needCaptcha()) {
            back.onError(
                if (response.errorMsg != null) response.errorMsg else AccountManager.networkExceptionMessage
            )
        }
    }

    init {
        this.back = back
    }
}
