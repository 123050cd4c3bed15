/*
 * Forwards the possibly null user entity and the API error straight to handlerSignInError, so it
 * yields the same signInResult outcome as EmailLoginErrorHandler.
 */
package com.ss.android.business.account.signinup.signin

import com.bytedance.sdk.account.user.IBDAccountUserEntity
import com.ss.common.ehiaccount.business.ApiErrorHelper

class EmailLoginRetryErrorHandler(
    private val viewModel: SignInViewModel
) : (IBDAccountUserEntity?, ApiErrorHelper.ApiError) -> Unit {
    override fun invoke(entity: IBDAccountUserEntity?, model: ApiErrorHelper.ApiError) {
        viewModel.handlerSignInError(entity, model)
    }
}
