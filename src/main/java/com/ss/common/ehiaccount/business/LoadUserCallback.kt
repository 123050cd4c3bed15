/*
 * Copies the loaded user's showRateOtherReasons flag into CommonSP, storing false when
 * userExtraInfo or the flag is null. Errors are ignored and leave the stored value unchanged.
 */
package com.ss.common.ehiaccount.business

import com.bytedance.rpc.RpcException
import com.welsato.h.user.proto.PB_User
import com.ss.android.infrastructure.storage.CommonSP
import com.bytedance.rpc.callback.RpcCallback

class LoadUserCallback : RpcCallback<PB_User.LoadUserResp> {

  override fun onSuccess(data: PB_User.LoadUserResp) {
    CommonSP.showRateOtherReasons = data.userExtraInfo?.showRateOtherReasons ?: false
  }

  override fun onError(error: RpcException) {
  }
}
