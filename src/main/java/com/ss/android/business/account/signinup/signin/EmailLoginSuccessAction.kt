/*
 * Runs on e-mail login success: it records the e-mail sign-in info first, then posts true to
 * signInResult, so observers find the info already set.
 */
package com.ss.android.business.account.signinup.signin

import com.ss.android.service.account.AccountServiceProxy
import com.ss.android.service.account.SignInInfo

class EmailLoginSuccessAction(
    private val email: String,
    private val viewModel: SignInViewModel
) : () -> Unit {
    override fun invoke() {
        AccountServiceProxy.signInfoRecorder = SignInInfo.EmailSignInInfo(email)
        viewModel.signInResult.postValue(true)
    }
}
