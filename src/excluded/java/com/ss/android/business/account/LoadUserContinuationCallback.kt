/*
 * Resumes a getUserInfo suspension with the LoadUser RPC outcome. Profile data is cached in
 * AccountProvider before resuming, so callers see the updated state once they continue. Each path
 * resumes the continuation once.
 */
package com.ss.android.business.account

import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.welsato.h.model_user.proto.Model_User
import com.welsato.h.user.proto.PB_User
import com.ss.common.ehiaccount.provider.AccountProvider
import app.common.base.data.result.ApiResult
import kotlin.coroutines.resume
import kotlin.coroutines.Continuation

class LoadUserContinuationCallback(
    private val continuation: Continuation<ApiResult<Model_User.UserInfo>>
) : RpcCallback<PB_User.LoadUserResp> {

    override fun onFailure(error: RpcException) {
        continuation.resume(
            ApiResult(exception = error)
        )
    }

    override fun onSuccess(data: PB_User.LoadUserResp) {
        // A response without userInfo is a failure even though the call itself succeeded. The
        // message carries the base error code, or null if there is none.
        if (data.userInfo == null) {
            continuation.resume(
                ApiResult(exception = Exception("loadUser error code: ${data.baseResp?.error?.code}"))
            )
            return
        }
        AccountProvider.setUserInfo(data.userInfo)
        AccountProvider.setReviewInfo(data.reviewInfo)
        AccountProvider.setNeedConfirmGrade(data.userExtraInfo?.needConfirmGrade)
        // A missing extra-info block defaults showRateOtherReasons to false, while
        // needConfirmGrade is passed on as null.
        AccountProvider.setShowRateOtherReasons(data.userExtraInfo?.showRateOtherReasons ?: false)
        continuation.resume(
            ApiResult(data.userInfo)
        )
    }

}
