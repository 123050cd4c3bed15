/*
 * Resumes a coroutine with whether saving the user succeeded. An RPC error resumes with false. A
 * delivered response resumes with whatever ResponseChecker.isSuccess reports for its baseResp.
 */
package com.ss.common.ehiaccount.business

import com.bytedance.rpc.RpcException
import com.welsato.h.user.proto.PB_User
import api.response.ResponseChecker
import com.bytedance.rpc.callback.RpcCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SaveUserCallback(val continuation: Continuation<Boolean>)
  : RpcCallback<PB_User.SaveUserResp> {
  override fun onError(error: RpcException) {
    continuation.resume(false)
  }

  override fun onSuccess(data: PB_User.SaveUserResp) {
    continuation.resume(
        ResponseChecker.isSuccess(data.baseResp)
    )
  }
}
