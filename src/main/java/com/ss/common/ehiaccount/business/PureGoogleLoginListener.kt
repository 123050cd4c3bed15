/*
 * Adapts two lambdas to LoginResultListener with the same success sequence as the Facebook
 * listener: check-in and reload, onLoginSuccess, then the caller's lambda on the main scope. It
 * does not set CommonSP.isGoogleLogin, so logout skips the Google sign-out for these sessions.
 */
package com.ss.common.ehiaccount.business

import com.bytedance.sdk.account.user.IBDAccountUserEntity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 负责处理“登录后的关键逻辑”
 */
class PureGoogleLoginListener(
    private val onSuccess: () -> Unit,
    private val onFailure: (IBDAccountUserEntity?, ApiErrorHelper.ApiError) -> Unit,
) : AccountLoginSession.LoginResultListener {
    override fun onSuccess(ehiEntity: IBDAccountUserEntity?) {
        MainScope().launch {
            AccountManager.checkInAndUpdateUserInfo()
            AccountManager.onLoginSuccess(ehiEntity)
            onSuccess.invoke()
        }
    }

    override fun onFailure(ehiEntity: IBDAccountUserEntity?, errorMessage: ApiErrorHelper.ApiError) {
        onFailure.invoke(ehiEntity, errorMessage)
    }
}
