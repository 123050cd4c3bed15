package com.ss.common.ehiaccount.business

import com.bytedance.sdk.account.api.call.AbsApiCall
import com.bytedance.sdk.account.api.call.LogoutApiResponse
import com.ss.android.infrastructure.network.RpcResult
import app.servicelocator.ServiceLocator
import com.ss.android.service.push.IPushService
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class LogoutApiCall(val continuation: Continuation<RpcResult<Boolean>>)
  : AbsApiCall<LogoutApiResponse>() {
  override fun onResponse(response: LogoutApiResponse) {
    // Runs before resuming and regardless of response.success, so the push session key is cleared
    // even when logout reports failure.
    ServiceLocator.getService(IPushService::class.java, "com/ss/android/service/push/IPushService")
        .clearSessionKey()
    continuation.resume(RpcResult(response.success))
  }
}
