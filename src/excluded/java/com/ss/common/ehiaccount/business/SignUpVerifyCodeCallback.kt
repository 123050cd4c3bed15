package com.ss.common.ehiaccount.business

import com.bytedance.sdk.account.api.call.MobileApiResponse
import com.bytedance.sdk.account.mobile.query.EmailSendCodeQueryObj
import com.bytedance.sdk.account.mobile.thread.call.EmailSendCodeCallback
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getString

class SignUpVerifyCodeCallback(val callback: AccountOperationCallback) :
  EmailSendCodeCallback() {

  override fun onError(response: MobileApiResponse<EmailSendCodeQueryObj>, error: Int) {
    // loginFlag is set only by a clean send in onSuccess, so a repeat 1206 after that is reported
    // to the caller and tracker as success.
    if (response.error == 1206 && AccountManager.loginFlag) {
      // 错误码1206且此前已发送成功时，视为发送成功
      callback.onResult(true)
      AccountTracker.StabilityReporter.reportStability("send_verify_code", "sign_up", true,
          response.error, response.errorMsg)
      return
    }
    callback.onError(error, response.errorMsg ?: getString(R.string.gauth_tutor_connection_unstable))
    // Any other failure clears the flag, so a later 1206 counts as an error until a send succeeds
    // again.
    AccountManager.loginFlag = false // 其他情况，清除标记
    AccountTracker.StabilityReporter.reportStability("send_verify_code", "sign_up", false, error,
        response.errorMsg ?: getString(R.string.gauth_tutor_connection_unstable))
  }

  override fun onSuccess(response: MobileApiResponse<EmailSendCodeQueryObj>) {
    if (response.success && response.error == 0) {
      // 邮箱验证码发送成功
      callback.onResult(true)
      AccountManager.loginFlag = true
      AccountTracker.StabilityReporter.reportStability("send_verify_code", "sign_up", true,
          response.error, response.errorMsg)
      return
    }
    // success false or a nonzero error is routed through onError with response.error as the code,
    // so the 1206 rule applies here too.
    onError(response, response.error)
  }
}
