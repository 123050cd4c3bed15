/*
 * Tags the attempt as "facebook" before forwarding a Facebook login error to
 * handlerThirdSignInError, so loginType is already right when that method posts thirdSignInResult.
 */
package com.ss.android.business.account.signinup.signin

import com.bytedance.sdk.account.user.IBDAccountUserEntity
import com.ss.common.ehiaccount.business.ApiErrorHelper

class FacebookLoginErrorHandler(
    private val viewModel: SignInViewModel
) : (IBDAccountUserEntity?, ApiErrorHelper.ApiError) -> Unit {
    override fun invoke(entity: IBDAccountUserEntity?, model: ApiErrorHelper.ApiError) {
        viewModel.loginType = "facebook"
        viewModel.handlerThirdSignInError(entity, model)
    }
}
