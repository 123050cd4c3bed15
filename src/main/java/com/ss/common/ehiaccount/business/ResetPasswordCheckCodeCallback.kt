/*
 * Turns the password-reset verify-code check into LoginResultCallback calls and a stability report
 * tagged check_verify_code/reset_password. Both overrides cast the base response to
 * CheckCodeResponse, so they depend on the SDK passing that type.
 */
package com.ss.common.ehiaccount.business

import com.bytedance.sdk.account.api.call.BaseApiResponse
import com.bytedance.sdk.account.api.callback.CheckCodeCallback
import com.bytedance.sdk.account.api.response.CheckCodeResponse
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.gT

class ResetPasswordCheckCodeCallback(private val callback: LoginResultCallback) : CheckCodeCallback() {

    override fun onError(response: BaseApiResponse, error: Int) {
        val errorResponse = response as CheckCodeResponse
        // The server's errorMsg is used when present. When it is null, the same fallback string is
        // used here and in the report.
        callback.onFailure(errorResponse.errorMsg ?: gT(R.string.gauth_tutor_connection_unstable))
        AccountTracker.StabilityReporter.reportStability("check_verify_code", "reset_password", false, errorResponse.error, errorResponse.errorMsg ?: gT(R.string.gauth_tutor_connection_unstable))
    }

    override fun onSuccess(response: BaseApiResponse) {
        val successResponse = response as CheckCodeResponse
        // The callback gets response.success, while the report counts error == 0 as success. So a
        // response with error 0 is reported as a success whatever its success flag says.
        callback.onSuccess(successResponse.ticket, response.success)
        AccountTracker.StabilityReporter.reportStability("check_verify_code",
            "reset_password",
            successResponse.error == 0,
            successResponse.error,
            successResponse.errorMsg
        )
    }
}
