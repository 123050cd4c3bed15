/*
 * Handles the school email verification-code send and logs each outcome as a
 * send_verify_code/school_verify stability event. On error it picks a message by code: 1206 gets
 * its own string and every other code gets the connection-unstable text. It then passes the code
 * and message to the BooleanCallback. On success it passes response.success to onResult and
 * reports success only when the response error is 0.
 */
package com.ss.common.ehiaccount.business

import com.bytedance.sdk.account.api.call.MobileApiResponse
import com.bytedance.sdk.account.mobile.query.EmailSendCodeQueryObj
import com.bytedance.sdk.account.mobile.thread.call.EmailSendCodeCallback
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getString

class SchoolVerifyCodeCallback(callback: BooleanCallback) : EmailSendCodeCallback() {
  val callback: BooleanCallback = callback

  override fun onError(response: MobileApiResponse<EmailSendCodeQueryObj>, error: Int) {
    val errorMsg = when (error) {
      1206 -> getString(R.string.gauth_verify_bottom_profile_16)
      else -> getString(R.string.gauth_tutor_connection_unstable)
    }
    callback.onError(error, errorMsg)
    AccountTracker.StabilityReporter.reportStability("send_verify_code", "school_verify", false,
        response.error, errorMsg)
  }

  override fun onSuccess(response: MobileApiResponse<EmailSendCodeQueryObj>) {
    callback.onResult(response.success)
    AccountTracker.StabilityReporter.reportStability("send_verify_code", "school_verify",
        response.error == 0, response.error, response.errorMsg)
  }
}
