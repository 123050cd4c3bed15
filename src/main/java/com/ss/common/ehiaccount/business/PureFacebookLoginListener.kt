/*
 * Adapts two lambdas to LoginResultListener. On success a main-scope coroutine runs check-in and
 * user reload, then AccountManager.onLoginSuccess, then the caller's lambda; a failure is passed
 * straight through. Unlike facebookLogin's inline listener, it does not record sign-in info.
 */
package com.ss.common.ehiaccount.business

import com.bytedance.sdk.account.user.IBDAccountUserEntity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 负责处理“登录后的关键逻辑”，如： checkInAndUpdateUserInfo()，onLoginSuccess(it)
 */
class PureFacebookLoginListener(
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
