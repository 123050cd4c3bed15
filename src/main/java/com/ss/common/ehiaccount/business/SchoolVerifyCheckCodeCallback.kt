/*
 * Handles the verify-code check the same way as the reset-password callback, but tags it
 * school_verify. On error, the message shown to the user is chosen from the error code instead of
 * taken from the server.
 */
package com.ss.common.ehiaccount.business

import com.bytedance.sdk.account.api.call.BaseApiResponse
import com.bytedance.sdk.account.api.callback.CheckCodeCallback
import com.bytedance.sdk.account.api.response.CheckCodeResponse
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.gT

class SchoolVerifyCheckCodeCallback(private val callback: LoginResultCallback) : CheckCodeCallback() {
    override fun onError(response: BaseApiResponse, error: Int) {
        val errorResponse = response as CheckCodeResponse
        // Error codes 1703 and 1704 get their own message instead of the generic one
        val errorMsg = gT(
            when (error) {
                1703, 1704 -> R.string.gauth_verify_bottom_profile_15
                else -> R.string.gauth_tutor_connection_unstable
            }
        )
        // The listener only ever gets the mapped message. For example, error 1704 gives
        // gauth_verify_bottom_profile_15, and any other code gives the connection message, even
        // when the server sent its own text.
        callback.onFailure(errorMsg)
        // The report uses the response's own error field and the server's errorMsg, not the error
        // argument. The mapped message is used only when errorMsg is null.
        AccountTracker.StabilityReporter.reportStability("check_verify_code", "school_verify", false, errorResponse.error, errorResponse.errorMsg ?: errorMsg)
    }

    override fun onSuccess(response: BaseApiResponse) {
        response as CheckCodeResponse
        callback.onSuccess(response.ticket, response.success)
        AccountTracker.StabilityReporter.reportStability("check_verify_code", "school_verify", response.error == 0, response.error, response.errorMsg)
    }
}
