/*
 * Handles email sign-up code verification. When the result passes, it logs the user in through
 * AccountManager, then tells a TokenResultCallback whether verification passed, and files a
 * stability report tagged sign_up.
 */
package com.ss.common.ehiaccount.business

import com.bytedance.sdk.account.mobile.query.EmailRegisterVerifyQueryObj
import com.bytedance.sdk.account.mobile.thread.call.EmailRegisterVerifyCallback
import com.bytedance.sdk.account.api.call.MobileApiResponse
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.gT

class SignUpCheckCodeCallback(private val callback: TokenResultCallback) : EmailRegisterVerifyCallback() {

    override fun onError(response: MobileApiResponse<EmailRegisterVerifyQueryObj>, error: Int) {
        callback.onFailure(response.errorMsg ?: gT(R.string.gauth_tutor_connection_unstable))
        AccountTracker.StabilityReporter.reportStability("check_verify_code", "sign_up", false, response.error, response.errorMsg ?: gT(R.string.gauth_tutor_connection_unstable))
    }

    override fun onSuccess(response: MobileApiResponse<EmailRegisterVerifyQueryObj>) {
        // A pass needs both the success flag and error 0. For example, success true with error 1
        // gives false and no login.
        val passed = response.success && response.error == 0
        if (passed) {
            // AccountManager.onLoginSuccess runs before onResult is delivered.
            AccountManager.onLoginSuccess(response.mobileObj.userInfo)
        }
        callback.onResult(passed)
        // The report's outcome depends on error alone, so success false with error 0 is reported
        // as true even though the callback got false.
        AccountTracker.StabilityReporter.reportStability("check_verify_code", "sign_up", response.error == 0, response.error, response.errorMsg)
    }
}
