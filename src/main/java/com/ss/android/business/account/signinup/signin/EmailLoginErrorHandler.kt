/*
 * Adapts the view model's e-mail sign-in error handling to the (user, error) callback that
 * AccountManager.emailLogin takes, forwarding both arguments unchanged.
 */
package com.ss.android.business.account.signinup.signin

import com.bytedance.sdk.account.user.IBDAccountUserEntity
import com.ss.common.ehiaccount.business.ApiErrorHelper

class EmailLoginErrorHandler(
    private val viewModel: SignInViewModel
) : (IBDAccountUserEntity?, ApiErrorHelper.ApiError) -> Unit {
    override fun invoke(entity: IBDAccountUserEntity?, model: ApiErrorHelper.ApiError) {
        viewModel.handlerSignInError(entity, model)
    }
}
