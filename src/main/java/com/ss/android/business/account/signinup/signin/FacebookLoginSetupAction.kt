/*
 * Sets loginType to "facebook", then posts the string "true" to thirdSignInResult.
 */
package com.ss.android.business.account.signinup.signin

class FacebookLoginSetupAction(
    private val viewModel: SignInViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.loginType = "facebook"
        viewModel.thirdSignInResult.postValue("true")
    }
}
