/*
 * On success, records an email sign-in with a null argument before posting "true" to message. On
 * failure, posts the error message and leaves the record untouched.
 */
package com.ss.android.business.account.viewmodel

import com.ss.android.service.account.AccountServiceProxy
import com.ss.android.service.account.SignInInfo
import com.ss.common.ehiaccount.business.ResultCallback

class SignInCallback(private val viewModel: ResultMessageViewModel) : ResultCallback {
    override fun onSuccess() {
        AccountServiceProxy.signInfoRecorder = SignInInfo.EmailSignInInfo(null)
        viewModel.message.postValue(true.toString())
    }

    override fun onFailure(errorMsg: String) {
        viewModel.message.postValue(errorMsg)
    }
}
