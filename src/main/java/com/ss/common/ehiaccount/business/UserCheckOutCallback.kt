/*
 * Resumes a coroutine with the check-out outcome. Any delivered response, even a null one, resumes
 * with RpcResult(true). An RPC error resumes with RpcResult(false) carrying the exception, so the
 * caller can inspect why it failed.
 */
package com.ss.common.ehiaccount.business

import com.bytedance.rpc.RpcException
import com.welsato.h.user.proto.PB_User
import com.ss.android.infrastructure.network.RpcResult
import com.bytedance.rpc.callback.RpcCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class UserCheckOutCallback(val continuation: Continuation<RpcResult<Boolean>>)
  : RpcCallback<PB_User.UserCheckOutResp> {
  override fun onError(error: RpcException) {
    continuation.resume(RpcResult(false, error))
  }

  override fun onSuccess(data: PB_User.UserCheckOutResp?) {
    continuation.resume(RpcResult(true))
  }
}
