/*
 * Handles the user load started by loadCurrentUserById: only the showRateOtherReasons flag is
 * stored, defaulting to false, and failures are ignored.
 */
package com.ss.android.business.account

import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.welsato.h.user.proto.PB_User
import com.ss.common.ehiaccount.provider.AccountProvider

class LoadUserRpcCallback : RpcCallback<PB_User.LoadUserResp> {
    override fun onSuccess(data: PB_User.LoadUserResp) {
        AccountProvider.setShowRateOtherReasons(data.userExtraInfo?.showRateOtherReasons ?: false)
    }

    override fun onFailure(error: RpcException) {
    }

}
