/*
 * Maps login callback outcomes onto signUpState: a failure keeps its message, true becomes
 * Success, and false becomes Fail with no message and code 10.
 */
package com.ss.android.business.account.signinup.signup

import com.ss.common.ehiaccount.business.SimpleLoginCallback
import app.result.LoadResult

class SignUpCallback(private val viewModel: SignUpViewModel) : SimpleLoginCallback {
    override fun onFailure(errorMsg: String) {
        viewModel.signUpState.postValue(LoadResult.Fail(errorMsg = errorMsg))
    }

    override fun onResult(result: Boolean) {
        viewModel.signUpState.postValue(if (result) {
            LoadResult.Success
        } else {
            LoadResult.Fail(errorMsg = null, code = 10)
        })
    }
}
