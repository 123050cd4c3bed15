/*
 * Forwards login callback outcomes as text to the view model's toastMessage: a failure posts the
 * error message, and a result posts "true" or "false".
 */
package com.ss.android.business.account.signinup.signin

import com.ss.common.ehiaccount.business.SimpleLoginCallback

class SignInCallback(private val viewModel: SignInViewModel) : SimpleLoginCallback {
    override fun onFailure(errorMsg: String) {
        viewModel.toastMessage.postValue(errorMsg)
    }

    override fun onResult(result: Boolean) {
        viewModel.toastMessage.postValue(result.toString())
    }
}
